/*
 * Renders one home-screen lazy-column item, choosing its layout from section and reading its data
 * from a shared State. Sections 0 and 1 expect a nullable PickupGroupModel and render nothing when
 * it is null or has no comics. Any other section expects a non-null comic list. Each branch wires
 * the matching "see more" navigation and click handler, so the analytics label follows from the
 * section.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.components.list.TwoColumnComicGridList
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.account.MainNavigatorAction
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// section 0: pickup group grid, 1: advertised group carousel, otherwise: recommendations carousel
internal class HomeLazyColumnItem2(
    private val state: State<Any?>,
    private val navigator: MainNavigator,
    private val tracker: Lazy<FirebaseEventTracker>,
    private val section: Int,
) {
    /**
     * Call this from inside a LazyColumn item; the scope parameter is not used in the body. A new
     * handler and navigation object are built on each recomposition.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) = when (section) {
        // The cast accepts null, and the takeIf/let chain then skips both the grid and its
        // divider. For example, a group with zero comics draws nothing at all.
        0 -> (state.value as PickupGroupModel?)
            ?.takeIf { it.comics.isNotEmpty() }
            ?.let { model ->
                TwoColumnComicGridList(
                    headline = model.groupName,
                    comics = model.comics.toImmutableList(),
                    onSeeMoreClicked = PickupGroupListNavigation(navigator, model),
                    onItemClicked = FirstTimeFreeComicClickHandler(navigator, tracker),
                )
                // The divider sits inside let, so it appears only when the grid was drawn.
                SectionDivider()
            }

        // Unlike section 0, the list conversion is wrapped in remember(model), so it is redone
        // only when the model changes.
        1 -> (state.value as PickupGroupModel?)
            ?.takeIf { it.comics.isNotEmpty() }
            ?.let { model ->
                ComicCoverLabelCarouselWithSeeMore(
                    groupName = model.groupName,
                    comicList = remember(model) { model.comics.toImmutableList() },
                    onSeeMoreClicked = AdvertisedPickupGroupNavigation(navigator, model),
                    onItemClicked = AdvertisedComicClickHandler(navigator, tracker),
                )
                // As in section 0, the divider appears only when the carousel was drawn.
                SectionDivider()
            }

        else -> (state.value as ImmutableList<ComicGridModel>)
            .takeIf { it.isNotEmpty() }
            ?.let {
                // The state is cast to a non-null list here, so a null value throws instead of
                // being skipped. An empty list draws nothing, and this branch adds no divider.
                ComicCoverLabelCarouselWithSeeMore(
                    groupName = stringResource(R.string.home_recommendation_header),
                    comicList = state.value as ImmutableList<ComicGridModel>,
                    onSeeMoreClicked = MainNavigatorAction(navigator, 2),
                    onItemClicked = RecommendationComicClickHandler(navigator, tracker),
                )
            }

    }
}
