/*
 * Draws one comic carousel row in the label screen's LazyColumn, with a see-more action, a
 * per-comic tap action and a trailing divider. Both branches read the same comicsState list and
 * differ only in the title resource and the pair of callbacks. Variant 0 pairs
 * OneShotComicsNavigation with ComicLabelItemClick, and any other value pairs
 * DailyRewardClickAction with ComicLabelGridClickHandler. The shared labelState, navigator,
 * context, tracker and labelNameState are passed on to these callbacks, which are built anew on
 * every composition.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

import kotlin.Lazy

import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a comic carousel item in the comic label LazyColumn.
 * [variant] 0 shows the one-shot comics, any other value the daily reward comics.
 */
internal class ComicLabelCarouselItem(
    private val comicsState: State<ImmutableList<ComicGridModel>>,
    private val labelState: ComicLabelState,
    private val navigator: MainNavigator,
    private val context: Context,
    private val clickTrackerLazy: Lazy<FirebaseEventTracker>,
    private val labelNameState: State<String>,
    private val variant: Int,
) {
    @Composable
    internal fun LazyItemScope.renderItem() {
        when (variant) {
            0 -> {
                // An empty list draws nothing, not even the divider, so the row stays collapsed
                // until comics arrive; reading comicsState.value also recomposes the item when the
                // list changes.
                if (comicsState.value.isNotEmpty()) {
                    // Item taps log a content click tagged with the one-shot label constant and
                    // the current label name, then open the comic detail.
                    ComicCoverLabelCarouselWithSeeMore(
                        stringResource(R.string.label_one_shot_comics_title),
                        comicsState.value,
                        onSeeMoreClicked = OneShotComicsNavigation(
                            comicLabelState = labelState,
                            mainNavigator = navigator,
                            context = context,
                        ),
                        onItemClicked = ComicLabelItemClick(
                            navigator = navigator,
                            clickTrackerLazy = clickTrackerLazy,
                            labelNameState = labelNameState,
                        ),
                    )
                    SectionDivider()
                }
            }

            else -> {
                // Same empty-list rule as the first branch: no carousel and no divider while the
                // list is empty.
                if (comicsState.value.isNotEmpty()) {
                    ComicCoverLabelCarouselWithSeeMore(
                        stringResource(R.string.daily_reward_comics),
                        comicsState.value,
                        onSeeMoreClicked = DailyRewardClickAction(
                            state = labelState,
                            navigator = navigator,
                            context = context,
                        ),
                        onItemClicked = ComicLabelGridClickHandler(
                            navigator = navigator,
                            analyticsLazy = clickTrackerLazy,
                            labelState = labelNameState,
                        ),
                    )
                    SectionDivider()
                }
            }
        }
    }
}
