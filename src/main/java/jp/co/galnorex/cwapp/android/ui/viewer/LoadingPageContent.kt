/*
 * Shows the loading manuscript view, passing the caller's modifier straight through.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LoadingPageContent(modifier: Modifier) {
    LoadingManuscript(
        modifier = modifier
    )
}
