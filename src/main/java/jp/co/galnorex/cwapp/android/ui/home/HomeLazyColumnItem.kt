/*
 * Renders one home-screen section, chosen by caseIndex, from an untyped State whose value is cast
 * to that section's model type at compose time. Index 0 is the emergency announcement, 1 the top
 * banners, 2 the new arrivals, 3 the daily rewards, and any other value the attention list. The
 * caller must pair each index with a State holding the matching type. A mismatched type throws
 * when the value is cast or used. List sections draw nothing when empty, and each section builds
 * its own click handlers from the shared navigator, context and tracker.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.Announcement
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.components.carousel.ComicCoverLabelCarouselWithSeeMore
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.home.banner.HomeTopBanner
import jp.co.galnorex.cwapp.android.ui.home.newarrivalcomics.NewArrivalComicsCarousel
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

class HomeLazyColumnItem(
    private val sectionState: State<*>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val caseIndex: Int,
) {

    /**
     * This secondary constructor takes its arguments in a different order and fixes caseIndex to
     * 2, so it always renders the new-arrivals section.
     */
    constructor(
        context: Context,
        sectionState: State<*>,
        navigator: MainNavigator,
        trackerLazy: Lazy<FirebaseEventTracker>,
    ) : this(sectionState, navigator, context, trackerLazy, 2)

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Reading sectionState.value inside this composable subscribes it, so a change to the
        // state recomposes only this item.
        when (caseIndex) {
            0 -> {
                // A null announcement renders nothing. Inside run, url and title come from the
                // announcement model.
                emergencyAnnouncement(sectionState)?.run {
                    // The click logs the emergency-announcement screen event first, then opens the
                    // URL with the announcement title.
                    Announcement(this, {
                        trackerLazy.value.homeEmergencyAnnouncementScreen()
                        navigator.navigateToMainWebViewOrBrowser(context, url, title)
                    })
                }
            }

            1 -> {
                // TOPバナー
                if (topBanners(sectionState).isNotEmpty()) {
                    // The handler receives the lazy item scope along with the navigator, context
                    // and tracker.
                    HomeTopBanner(
                        banners = topBanners(sectionState),
                        onClickBanner = BannerClickHandler(navigator, context, scope, trackerLazy)
                    )
                }
            }

            2 -> {
                // 新着
                if (newArrivals(sectionState).isNotEmpty()) {
                    NewArrivalComicsCarousel(
                        newArrivalComics = newArrivals(sectionState),
                        onItemClicked = NewArrivalComicClickHandler(navigator, trackerLazy),
                        onSeeMoreClicked = NewArrivalListNavigation(navigator, context)
                    )
                    // The divider is drawn only with a non-empty section, so an empty section
                    // leaves no stray divider.
                    SectionDivider()
                }
            }

            3 -> {
                // デイリー
                if (dailyRewards(sectionState).isNotEmpty()) {
                    ComicCoverLabelCarouselWithSeeMore(
                        groupName = stringResource(R.string.daily_reward_comics),
                        comicList = dailyRewards(sectionState),
                        onSeeMoreClicked = DailyRewardListNavigation(navigator, context),
                        onItemClicked = DailyFreeComicClickHandler(navigator, trackerLazy)
                    )
                    SectionDivider()
                }
            }

            else -> {
                // The attention section draws no divider after it.
                if (attentionComics(sectionState).isNotEmpty()) {
                    Attention(
                        attentions = attentionComics(sectionState),
                        onItemClicked = AttentionClickHandler(navigator, context, trackerLazy)
                    )
                }
            }
        }
    }
}

// The section values HomeSectionDataProvider gives for the sections above.
private fun emergencyAnnouncement(state: State<*>) = state.value as EmergencyAnnouncementHeadLineModel?

@Suppress("UNCHECKED_CAST")
private fun topBanners(state: State<*>) = state.value as ImmutableList<BannerModel>

/**
 * Only ImmutableList itself is checked at runtime, not its element type. A list of the wrong
 * element type fails later, when an item is read as ComicGridModel.
 */
@Suppress("UNCHECKED_CAST")
private fun newArrivals(state: State<*>) = state.value as ImmutableList<ComicGridModel>

@Suppress("UNCHECKED_CAST")
private fun dailyRewards(state: State<*>) = state.value as ImmutableList<ComicGridModel>

@Suppress("UNCHECKED_CAST")
private fun attentionComics(state: State<*>) = state.value as ImmutableList<AttentionModel>
