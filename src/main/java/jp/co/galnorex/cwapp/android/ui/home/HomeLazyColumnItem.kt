package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import androidx.activity.e0_2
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

/**
 * caseIndex selects the home section this item draws: 0 announcement, 1 top banner, 2 new
 * arrivals, 3 daily rewards, and any other value attention comics.
 */
class HomeLazyColumnItem(
    private val sectionState: State<*>,
    private val navigator: MainNavigator,
    private val context: Context,
    private val trackerLazy: Lazy<FirebaseEventTracker>,
    private val caseIndex: Int,
) {

    /**
     * Takes context first and always sets caseIndex to 2, the new-arrivals section.
     */
    constructor(
        context: Context,
        sectionState: State<*>,
        navigator: MainNavigator,
        trackerLazy: Lazy<FirebaseEventTracker>,
    ) : this(sectionState, navigator, context, trackerLazy, 2)

    @Composable
    fun LazyItemScope.renderItem() {
        when (caseIndex) {
            0 -> {
                // A null announcement draws nothing.
                emergencyAnnouncement(sectionState)?.run {
                    Announcement(this, e0_2(18, navigator, context, this, trackerLazy))
                }
            }

            1 -> {
                // TOPバナー
                if (topBanners(sectionState).isNotEmpty()) {
                    HomeTopBanner(
                        banners = topBanners(sectionState),
                        onClickBanner = BannerClickHandler(navigator, context, this@renderItem, trackerLazy)
                    )
                }
            }

            2 -> {
                // 新着
                if (newArrivals(sectionState).isNotEmpty()) {
                    NewArrivalComicsCarousel(
                        comics = newArrivals(sectionState),
                        onClickComic = NewArrivalComicClickHandler(navigator, trackerLazy),
                        seeMore = NewArrivalListNavigation(navigator, context)
                    )
                    // The divider is drawn only after a non-empty section, so hidden sections
                    // leave no extra dividers.
                    SectionDivider()
                }
            }

            3 -> {
                // デイリー
                if (dailyRewards(sectionState).isNotEmpty()) {
                    ComicCoverLabelCarouselWithSeeMore(
                        title = stringResource(R.string.daily_reward_comics),
                        comics = dailyRewards(sectionState),
                        seeMore = DailyRewardListNavigation(navigator, context),
                        onClickComic = DailyFreeComicClickHandler(navigator, trackerLazy)
                    )
                    SectionDivider()
                }
            }

            else -> {
                if (attentionComics(sectionState).isNotEmpty()) {
                    Attention(
                        comics = attentionComics(sectionState),
                        onClick = AttentionClickHandler(navigator, context, trackerLazy)
                    )
                }
            }
        }
    }
}
