/*
 * Renders one home list entry from an untyped item. It casts the item to the pickup group model
 * and connects the carousel's clicks to the navigator and the lazily created tracker.
 */
package jp.co.galnorex.cwapp.android.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import kotlinx.collections.immutable.toImmutableList

/**
 * One pickup group row of the home list: its carousel, whose "see more" opens the group's comic
 * list, followed by a divider. [item] must be a PickupGroupModel.
 */
@Composable
fun HomeLazyItemContent(item: Any, navigator: MainNavigator, trackerLazy: Lazy<FirebaseEventTracker>) {
    // The cast is unchecked, so any other item type throws ClassCastException here, during
    // composition.
    val model = item as PickupGroupModel
    // remember keys the immutable copy on the model instance. The same model reuses the list
    // across recompositions, and a new model rebuilds it.
    ComicCoverLabelCarouselWithSeeMore(
        groupName = model.groupName,
        comicList = remember(model) { model.comics.toImmutableList() },
        onSeeMoreClicked = PickupGroupClick(navigator, model),
        onItemClicked = ComicGridClickHandler(navigator, trackerLazy),
    )
    // The divider comes after every group, including the last one on the list.
    SectionDivider()
}
