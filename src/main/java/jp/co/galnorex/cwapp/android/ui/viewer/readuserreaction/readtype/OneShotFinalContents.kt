/*
 * Shows the reaction area after a one-shot work is finished and hands all layout and behavior to
 * BasicReadUserReactionContents. A preview draws it with mock viewer state.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.preview.mock.viewerStatePreview
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * Passes the viewer state and all seven callbacks through unchanged, so like/unlike, label
 * follow/unfollow, label taps and comic taps behave exactly as in the shared contents.
 */
@Composable
internal fun OneShotFinalContents(
    viewerState: ViewerState,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onComicClicked: (model: ComicGridModel) -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit,
) {
    // OneShot作品の読了後コンテンツ
    BasicReadUserReactionContents(
        viewerState = viewerState,
        onLikeClicked = onLikeClicked,
        onUnLikeClicked = onUnLikeClicked,
        onComicClicked = onComicClicked,
        onFollowLabel = onFollowLabel,
        onUnFollowLabel = onUnFollowLabel,
        onLabelClicked = onLabelClicked
    )
}

@Composable
@Preview
fun OneShotSerializationPreview() {
    // Empty lambdas make every button in the preview do nothing.
    OneShotFinalContents(
        viewerState = viewerStatePreview(),
        onLikeClicked = {},
        onUnLikeClicked = {},
        onComicClicked = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {}
    )
}
