/*
 * Wraps the ending content for a latest or suspended work in the shared reader-reaction layout.
 * The like, unlike, comic-grid and label callbacks go to BasicReadUserReactionContents. The comic
 * follow and unfollow callbacks go only to the imported LatestOrSuspendFinalContents in its
 * content slot. That inner content also receives viewerState, so the outer layout and the inner
 * content both read it. A preview drives it with default mock state and no-op callbacks.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import jp.co.galnorex.cwapp.android.preview.mock.viewerStatePreview
import ui.viewer.nextepisode.LatestOrSuspendFinalContents
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * @param viewerState [ViewerState]
 * @param onLikeClicked いいねボタンが押された時に呼び出されます。
 * @param onUnLikeClicked いいね取り消しボタンが押された時に呼び出されます。
 * @param onFollowComic 作品をフォローする時に呼び出されます。
 * @param onUnFollowComic 作品をフォロー解除する時に呼び出されます。
 * @param onComicClicked 作品グリッドがタップされた時に呼び出されます。
 * @param onFollowLabel レーベルをフォローする時に呼び出されます。
 * @param onUnFollowLabel レーベルをフォロー解除する時に呼び出されます。
 * @param onLabelClicked レーベルがタップされた時に呼び出されます。
 */
@Composable
fun LatestOrSuspendFinalContents(
    viewerState: ViewerState,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit,
    onComicClicked: (ComicGridModel) -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit
) {
    // The three-argument call in the content lambda names the imported ui.viewer.nextepisode
    // function, because an explicit import takes precedence over this same-named function in the
    // package.
    BasicReadUserReactionContents(
        viewerState = viewerState,
        onLikeClicked = onLikeClicked,
        onUnLikeClicked = onUnLikeClicked,
        onComicClicked = onComicClicked,
        onFollowLabel = onFollowLabel,
        onUnFollowLabel = onUnFollowLabel,
        onLabelClicked = onLabelClicked,
        content = { LatestOrSuspendFinalContents(viewerState, onFollowComic, onUnFollowComic) }
    )
}

@Composable
@Preview
fun LatestOrSuspendSerializationPreview() {
    LatestOrSuspendFinalContents(
        viewerState = viewerStatePreview(),
        onLikeClicked = {},
        onUnLikeClicked = {},
        onFollowComic = {},
        onUnFollowComic = {},
        onComicClicked = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {}
    )
}
