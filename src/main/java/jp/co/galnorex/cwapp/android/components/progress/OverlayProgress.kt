/*
 * Shows a full-screen loading spinner by placing ProgressView inside a Material3 basic dialog, so
 * it draws above the current screen. The dismiss callback is empty and outside taps are turned
 * off, so the overlay stays until the caller stops composing OverlayProgress.
 */
package jp.co.galnorex.cwapp.android.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * オーバーレイ（半透過グレー背景）で表示する ProgressView
 *
 * @param modifier Modifier
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OverlayProgress(
    modifier: Modifier = Modifier
) {
    // usePlatformDefaultWidth false lets the dialog window span the full width, so ProgressView's
    // fillMaxSize covers the screen, and decorFitsSystemWindows false lets it extend behind the
    // system bars.
    BasicAlertDialog(
        onDismissRequest = {},
        modifier = modifier,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = {
            // Loading 中は BackPress 防止とかされた方がいいかも？
            ProgressView()
        }
    )
}

@Composable
@Preview
fun OverlayProgressPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top
    ) {
        // The preview places the overlay over a Column filled with the theme's primary background,
        // so the overlay can be seen against a themed screen.
        OverlayProgress()
    }
}
