/*
 * Builds the end-of-reading screen for a finished work. It passes the like, comic-grid and label
 * callbacks to BasicReadUserReactionContents and fills that layout's content slot with the
 * imported FinishedFinalContents. A preview renders it with mock viewer state and no-op callbacks.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.preview.mock.viewerStatePreview
import ui.viewer.nextepisode.FinishedFinalContents
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * The modifier reaches only the inner content, not the surrounding reaction layout. The
 * one-argument call in the slot names the imported ui.viewer.nextepisode function, not this one.
 */
@Composable
fun FinishedFinalContents(
    viewerState: ViewerState,
    modifier: Modifier = Modifier,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onComicClicked: (ComicGridModel) -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit
) {
    BasicReadUserReactionContents(
        viewerState = viewerState,
        onLikeClicked = onLikeClicked,
        onUnLikeClicked = onUnLikeClicked,
        onComicClicked = onComicClicked,
        onFollowLabel = onFollowLabel,
        onUnFollowLabel = onUnFollowLabel,
        onLabelClicked = onLabelClicked,
        content = { FinishedFinalContents(modifier) }
    )
}

@Composable
@Preview
fun FinishedSerializationPreview() {
    FinishedFinalContents(
        viewerState = viewerStatePreview(),
        onLikeClicked = {},
        onUnLikeClicked = {},
        onComicClicked = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {}
    )
}
