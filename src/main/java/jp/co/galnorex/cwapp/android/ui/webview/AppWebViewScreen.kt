/*
 * Shows a page inside a Scaffold whose top bar back button pops the navigation back stack.
 */
package jp.co.galnorex.cwapp.android.ui.webview

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.webview.AppWebViewContent

@Composable
fun AppWebViewScreen(
    navHostController: NavHostController,
    title: String,
    url: String,
    modifier: Modifier = Modifier
) {
    // AppWebViewContent returns a function that is then called with the Scaffold's content
    // padding, keeping the page clear of the top bar.
    Scaffold(
        topBar = {
            AppWebViewTopBar(
                title = title,
                onBackButtonClick = {
                    navHostController.popBackStack()
                }
            )
        },
        content = {
            AppWebViewContent(modifier = modifier, url = url)(it)
        }
    )
}
