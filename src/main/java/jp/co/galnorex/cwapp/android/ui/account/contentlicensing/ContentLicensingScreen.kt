/*
 * Shows the content-licensing screen: the screen title goes into the shared top bar, and a
 * full-size padded row holds an icon next to the licensing text. ContentLicensingScreen connects
 * the stateless ContentLicensingContent to app services. It logs a Firebase event on each resume
 * and turns a link tap into navigation through MainNavigator, using the Context captured during
 * composition. ContentLicensingContent only reports taps through its callback, so the preview can
 * pass a lambda that does nothing.
 */
package jp.co.galnorex.cwapp.android.ui.account.contentlicensing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import org.koin.java.KoinJavaComponent

@Composable
fun ContentLicensingScreen(
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
) {
    // Resolved from Koin through the `by` delegate, so the tracker is looked up on first use
    // inside the resume callback rather than up front.
    val firebaseEventTracker by KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    // Fires on every ON_RESUME, so returning to this screen, for example from the opened web view
    // or from the background, logs the event again.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = {
            firebaseEventTracker.contentLicenseScreen()
        },
    )
    // The title comes from the same WebViewContent entry whose url the text links to, so the bar
    // title matches the title handed to the opened page.
    mainScreenBinder.topBarBind(
        TopBarState(
            {
                Text(text = stringResource(id = WebViewContent.CONTENT_LICENSING.title))
            },
        ),
    )
    // Captured here because the navigation lambda runs on a tap, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    ContentLicensingContent(onNavigateToWebView = { title, url ->
        navigator.navigateToMainWebViewOrBrowser(context, url, title)
    })
}

@Composable
fun ContentLicensingContent(
    modifier: Modifier = Modifier,
    onNavigateToWebView: (title: String, url: String) -> Unit,
) {
    Row(
        modifier =
            modifier
                .fillMaxSize()
                .background(CWTheme.colorScheme.backgroundPrimary)
                .padding(
                    vertical = CWTheme.dim.space32dp,
                    horizontal = CWTheme.dim.space16dp,
                ),
        horizontalArrangement = Arrangement.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the vector's own colours instead of tinting it with the
            // surrounding content colour.
            Icon(
                ImageVector.vectorResource(id = R.drawable.abj_icon),
                contentDescription = "ABJマーク",
                tint = Color.Unspecified,
            )

            // Sits right of the icon in the same row, vertically centred against it.
            ContentLicensingText(onNavigateToWebView)
        }
    }
}

@Composable
@Preview
fun ContentLicensingContentPreview() {
    ContentLicensingContent(
        onNavigateToWebView = { _, _ -> },
    )
}
