/*
 * Composes one page of the label page's banner pager. getInnerLoopItem maps the pager's page index
 * to a banner in the shared list. That banner is shown as a bordered rectangle, and tapping it
 * runs a BannerClick built for it.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.components.banner.BorderRectangleBanner
import jp.co.galnorex.cwapp.android.ext.getInnerLoopItem
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.BannerModel

/**
 * ラベルページの[HorizontalBanner]のアイテム
 */
class HorizontalBannerItem(
    private val context: Context,
    private val bannerListState: State<List<BannerModel>>,
    private val labelState: State<String>,
    private val navigator: MainNavigator,
    private val trackerProvider: Lazy<FirebaseEventTracker>,
) {
    @Composable
    operator fun invoke(
        pagerState: PagerScope,
        index: Int,
    ) {
        // Reading bannerListState.value here ties the page to list changes, so a replaced list
        // recomposes the page with the new item.
        val bannerItem = bannerListState.value.getInnerLoopItem(index)
        // A new BannerClick is built on each composition and captures this bannerItem, which its
        // branch uses; pagerState is passed through as given.
        val onClick = BannerClick(bannerItem, navigator, context, pagerState, trackerProvider, labelState)
        BorderRectangleBanner(banner = bannerItem, onItemClick = onClick)
    }
}
