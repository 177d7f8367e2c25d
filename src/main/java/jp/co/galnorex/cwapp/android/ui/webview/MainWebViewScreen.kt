/*
 * Renders a web page as a main-screen tab and reports an analytics screen event each time the
 * screen resumes. MainWebViewScreen gets FirebaseEventTracker from Koin, binds the shared top bar
 * to show the title, and then lays out a divider above the WebView. logScreenEvent maps the page
 * URL to a single tracker call.
 */
package jp.co.galnorex.cwapp.android.ui.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui.webview.MainWebViewTitle

import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.webview.WebView
import jp.co.galnorex.cwapp.android.components.webview.rememberAppWebChromeClient
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker

import org.koin.java.KoinJavaComponent

@Composable
fun MainWebViewScreen(
    mainScreenBinder: MainScreenBinder,
    url: String,
    title: String,
    modifier: Modifier = Modifier
) {
    // A lazy Koin lookup that is resolved on first access, inside the resume callback.
    val firebaseEventTracker by KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)

    // Fires on every ON_RESUME, so coming back to this screen logs the event again.
    LifecycleEventEffect(event =  Lifecycle.Event.ON_RESUME) {
        logScreenEvent(url, firebaseEventTracker)
    }

    // Runs on each recomposition, rebinding the top bar with the current title.
    mainScreenBinder.topBarBind(TopBarState({ MainWebViewTitle(title)() }))

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        HorizontalDivider(
            thickness = 1.dp,
            color = CWTheme.colorScheme.borderDivider
        )
        WebView(
            url = url,
            webChromeClient = rememberAppWebChromeClient()
        )
    }
}

fun logScreenEvent(url: String, firebaseEventTracker: FirebaseEventTracker) {
    // A URL that matches no listed WebViewContent entry logs nothing, because this when is used as
    // a statement and needs no else.
    when (url) {
        WebViewContent.TERMS_AND_CONDITIONS.url -> firebaseEventTracker.contractScreen()
        WebViewContent.FAQ.url ->  firebaseEventTracker.faqScreen()
        WebViewContent.OPINION.url -> firebaseEventTracker.feedbackScreen()
        WebViewContent.FUNDS.url -> firebaseEventTracker.paymentLawNotationScreen()
        WebViewContent.PRIVACY_POLICY.url -> firebaseEventTracker.privacyPolicyScreen()
        WebViewContent.COMMERCIAL_TRANSACTIONS.url -> firebaseEventTracker.tradeLawNotationScreen()
    }
}
