/*
 * Draws the top bar's share action as a vertically centred, full-height row holding a ShareButton.
 * The button's text is formatted from the comic's title, share URL and label name. Its click
 * handler is built from the same viewer state and the lazy value.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import jp.co.galnorex.cwapp.android.components.button.ShareButton
import jp.co.galnorex.cwapp.android.components.button.formatShareText
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.viewer.ViewerState

internal class ViewerTopBarShareContent(
    private val modifier: Modifier,
    private val viewerState: ViewerState,
    private val shareLazy: Lazy<*>
) {

    // Actions of the top app bar: a share button for the current comic
    @Composable
    operator fun invoke(scope: RowScope) {
        val context = LocalContext.current
        Row(
            modifier = modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If the comic is null, an empty title and URL are passed to formatShareText, and the
            // button is still shown.
            val title = viewerState.comic?.title ?: ""
            val shareUrl = viewerState.comic?.shareUrl ?: ""
            // comicLabelDetail may be null, in which case a null label name is passed to the
            // formatter.
            val comicLabelDetail = viewerState.comicLabelDetail
            ShareButton(
                formatShareText(context, title, shareUrl, comicLabelDetail?.labelName),
                CWTheme.colorScheme.white,
                ShareClickLambda(viewerState, shareLazy)
            )
        }
    }
}
