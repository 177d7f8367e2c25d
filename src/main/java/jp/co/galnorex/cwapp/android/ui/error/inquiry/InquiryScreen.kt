/*
 * A composable that fills the available space with a top-aligned column holding one WebView. The
 * WebView loads the FAQ page with query values taken from the locally stored user data.
 */
package jp.co.galnorex.cwapp.android.ui.error.inquiry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.webview.WebView
import jp.co.galnorex.cwapp.android.components.webview.rememberAppWebChromeClient
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.koin.java.KoinJavaComponent

/**
 * 問い合わせ画面
 */
@Composable
fun InquiryScreen(
    modifier: Modifier = Modifier
) {

    // The Koin injection is a lazy delegate, so the instance is looked up on first access.
    val userLocalDataFacade: UserLocalDataFacade by KoinJavaComponent.inject(UserLocalDataFacade::class.java)

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,

        ) {
        // With no stored user data, both ids are null; the fourth argument is always null here.
        WebView(
            url = WebViewContent.appendFaqQuery(
                WebViewContent.FAQ,
                userLocalDataFacade.userData?.inquiryId,
                userLocalDataFacade.userData?.id,
                null
            ),
            webChromeClient = rememberAppWebChromeClient()
        )
    }
}
