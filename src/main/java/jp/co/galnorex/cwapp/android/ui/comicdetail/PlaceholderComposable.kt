package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.runtime.Composable

/**
 * Empty composable content used by the comic detail screen and the comic info bottom sheet.
 */
internal object PlaceholderComposable {
    val COMIC_DETAIL_INSTANCE: @Composable () -> Unit = {}
    /**
     * A separate instance from COMIC_DETAIL_INSTANCE, though both render nothing.
     */
    val COMIC_INFO_INSTANCE: @Composable () -> Unit = {}
}
