/*
 * Draws a centered top bar with the page title and a back icon on CWTheme's backgroundPrimary
 * color. Pressing the icon only calls onBackButtonClick, so the caller decides what going back
 * means.
 */
package jp.co.galnorex.cwapp.android.ui.webview

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import app.ui.webview.BackIconContent
import app.ui.webview.MainWebViewTitle

import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Top bar of the web view opened over the app graph (outside the main screen's shared top bar): the
 * page title and a back button.
 */
@Composable
fun AppWebViewTopBar(
    title: String,
    onBackButtonClick: () -> Unit,
) {
    CenterAlignedTopAppBar(
        title = { MainWebViewTitle(title)() },
        navigationIcon = {
            IconButton(onClick = onBackButtonClick) {
                // The icon sits inside IconButton, so the whole button area takes the tap, not
                // just the drawn icon.
                BackIconContent.BACK_ICON()
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = CWTheme.colorScheme.backgroundPrimary
        ),
    )
}
