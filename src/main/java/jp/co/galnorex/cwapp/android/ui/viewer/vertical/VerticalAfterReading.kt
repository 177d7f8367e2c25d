package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.lazy.LazyListScope

import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * 垂直方向の AfterReading ページ
 *
 * @param scope LazyListScope
 * @param viewerState ViewerState
 * @param onLikeClicked いいねボタンが押された時
 * @param onUnLikeClicked いいね済状態のボタンを押したとき
 * @param onAfterReadingComicClicked 作品がクリックされたとき
 * @param onFollowComic フォローボタン
 * @param onUnFollowComic フォロー解除ボタン.
 * @param adViews アドモデル
 * @param onStoreClicked 直近の新刊クリック
 * @param onFollowLabel フォローボタン
 * @param onUnFollowLabel フォロー解除ボタン.
 * @param onLabelClicked レーベルがクリックされたとき
 */
fun verticalAfterReading(
    scope: LazyListScope,
    viewerState: ViewerState,
    onNextEpisodeButtonClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit,
    onAfterReadingComicClicked: (ComicGridModel) -> Unit,
    adViews: AfterReadingAdViews?,
    onStoreClicked: (id: String, type: String) -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit,
) {
    // Book
    viewerState.latestBook?.let { model ->
        scope.item {
            // This item is added only when latestBook is non-null; otherwise no book row appears
            // at all.
            LatestBookItem(model, onStoreClicked).invoke(this)
        }
    }

    // Ad(First)
    adViews?.let {
        // Items are appended in call order, so the first ad always sits below the book and above
        // the second ad. Both ads are skipped together when adViews is null.
        scope.item {
            AfterReadingFirstAdItem(adViews).invoke(this)
        }
    }

    // Ad(Second)
    adViews?.let {
        scope.item {
            AfterReadingSecondAdItem(adViews).invoke(this)
        }
    }

    // その他のContents
    scope.item {
        // This item is always emitted and always last in this block, so the reactions and
        // next-episode button appear even with no book and no ads.
        ReadUserReactionItem(
            state = viewerState,
            onNextEpisodeButtonClicked = onNextEpisodeButtonClicked,
            onLikeClicked = onLikeClicked,
            onUnLikeClicked = onUnLikeClicked,
            onFollowComic = onFollowComic,
            onUnFollowComic = onUnFollowComic,
            onFollowLabel = onFollowLabel,
            onUnFollowLabel = onUnFollowLabel,
            onLabelClicked = onLabelClicked,
            onAfterReadingComicClicked = onAfterReadingComicClicked
        ).invoke(this)
    }
}
