/*
 * Carries the after-reading callbacks, ad views and viewer state so they can be handed over as a
 * plain list-building lambda. When it is invoked with a LazyListScope, it forwards everything to
 * verticalAfterReading.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical

import androidx.compose.foundation.lazy.LazyListScope

import jp.co.galnorex.cwapp.android.ui.viewer.AfterReadingAdViews
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * Each field goes unchanged to the parameter of the same role. moveToNextEpisode feeds the
 * next-episode button, and views may be null.
 */
class VerticalAfterReadingScope(
    val state: ViewerState,
    val moveToNextEpisode: () -> Unit,
    val onLikeClicked: () -> Unit,
    val onUnLikeClicked: () -> Unit,
    val onFollowComic: () -> Unit,
    val onUnFollowComic: () -> Unit,
    val onAfterReadingComicClicked: (ComicGridModel) -> Unit,
    val views: AfterReadingAdViews?,
    val onStoreClicked: (String, String) -> Unit,
    val onFollowLabel: () -> Unit,
    val onUnFollowLabel: () -> Unit,
    val onLabelClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Runs with the list's own scope, so the items go into the list that invokes this.
        verticalAfterReading(
            scope = scope,
            viewerState = state,
            onNextEpisodeButtonClicked = moveToNextEpisode,
            onLikeClicked = onLikeClicked,
            onUnLikeClicked = onUnLikeClicked,
            onFollowComic = onFollowComic,
            onUnFollowComic = onUnFollowComic,
            onAfterReadingComicClicked = onAfterReadingComicClicked,
            adViews = views,
            onStoreClicked = onStoreClicked,
            onFollowLabel = onFollowLabel,
            onUnFollowLabel = onUnFollowLabel,
            onLabelClicked = onLabelClicked,
        )
    }
}
