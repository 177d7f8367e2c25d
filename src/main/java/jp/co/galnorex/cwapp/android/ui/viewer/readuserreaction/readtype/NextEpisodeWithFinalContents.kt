/*
 * Shows a next-episode button as the ending content inside the shared reader-reaction layout. The
 * like, comic-grid and label callbacks pass straight to BasicReadUserReactionContents. The content
 * slot builds NextEpisodeButtonContent from onNextEpisodeButtonClicked and the same viewerState,
 * so that button is the only part wired to the next-episode callback.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype

import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.viewerStatePreview
import ui.viewer.nextepisode.NextEpisodeButtonContent
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * @param viewerState [ViewerState]
 * @param onLikeClicked いいねボタンが押された時に呼び出されます。
 * @param onUnLikeClicked いいね取り消しボタンが押された時に呼び出されます。
 * @param onNextEpisodeButtonClicked 次の話へのボタンをタップした時に呼び出されます。
 * @param onComicClicked 作品グリッドがタップされた時に呼び出されます。
 * @param onFollowLabel レーベルをフォローする時に呼び出されます。
 * @param onUnFollowLabel レーベルをフォロー解除する時に呼び出されます。
 * @param onLabelClicked レーベルがタップされた時に呼び出されます。
 */
@Composable
fun NextEpisodeWithFinalContents(
    viewerState: ViewerState,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onNextEpisodeButtonClicked: () -> Unit,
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
        content = { NextEpisodeButtonContent(onNextEpisodeButtonClicked, viewerState) }
    )
}

@Composable
@MultiDevicePreviews
fun OnGoingSerializationPreview() {
    // The mock state turns on hasNextEpisode, isComicTypeSerial and isOnGoingOrSuspend, so this
    // preview shows an ongoing serial with a following episode. The other previews instead call
    // viewerStatePreview with no arguments.
    NextEpisodeWithFinalContents(
        viewerState = viewerStatePreview(hasNextEpisode = true, isComicTypeSerial = true, isOnGoingOrSuspend = true),
        onLikeClicked = {},
        onUnLikeClicked = {},
        onNextEpisodeButtonClicked = {},
        onComicClicked = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {}
    )
}
