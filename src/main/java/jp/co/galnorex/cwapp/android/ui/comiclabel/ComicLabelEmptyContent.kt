/*
 * Composable with an empty body, so calling it draws nothing.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.Composable

@Composable
internal fun ComicLabelEmptyContent() {
    // Renders nothing
}
