/*
 * Draws one LazyColumn item whose data and extra change meaning with variant, and ends each drawn
 * branch with a SectionDivider. Variant 0 expects data to be a State of a nullable emergency
 * headline and extra a Context. Any other value expects a PickupGroupModel and a Lazy
 * FirebaseEventTracker. A mismatched pairing fails its cast with ClassCastException when the item
 * composes.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.components.Announcement
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.search.ComicGridClickLambda
import jp.co.galnorex.cwapp.android.ui.search.PickupNavigationLambda
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

import kotlin.Lazy

import kotlinx.collections.immutable.toImmutableList

/**
 * Renders the emergency announcement item ([variant] 0) or a pickup group carousel (any other value).
 */
internal class ComicLabelAnnouncementItem(
    private val data: Any,
    private val navigator: MainNavigator,
    private val extra: Any,
    private val variant: Int,
) {
    @Composable
    internal fun LazyItemScope.renderItem() {
        when (variant) {
            0 -> {
                // Reading State.value subscribes the item to recomposition; while the headline is
                // null the item returns early and draws neither the announcement nor the divider.
                val announcement = (data as State<EmergencyAnnouncementHeadLineModel?>).value ?: return
                // A tap opens the announcement's page in the web view or the browser.
                Announcement(announcement, { navigator.navigateToMainWebViewOrBrowser(extra as Context, announcement.url, announcement.title) })
                SectionDivider()
            }
            else -> {
                // The see-more action receives the whole group, while item taps go through
                // ComicGridClickLambda with the lazily held tracker, so the tracker is not created
                // by composing.
                val pickupGroup = data as PickupGroupModel
                ComicCoverLabelCarouselWithSeeMore(
                    pickupGroup.groupName,
                    pickupGroup.comics.toImmutableList(),
                    onSeeMoreClicked = PickupNavigationLambda(navigator, pickupGroup),
                    onItemClicked = ComicGridClickLambda(navigator, extra as Lazy<FirebaseEventTracker>),
                )
                SectionDivider()
            }
        }
    }
}
