/*
 * Renders the label page's banner carousel as one item of a lazy list. When the shared banner list
 * is empty it emits nothing. Otherwise it places a full-width, top-padded column holding a looping
 * horizontal pager, and each page is composed by a HorizontalBannerItem. Context, label state,
 * navigator and tracker are passed down so that each page's tap can navigate and log.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.banner.HorizontalBanner
import jp.co.galnorex.cwapp.android.ext.rememberLoopPagerState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.BannerModel

/**
 * バナーのセクションです。
 * バナービューを表示します。
 *
 * ## レイアウト
 * - バナービュー
 */
class BannerSection(
    private val context: Context,
    private val bannerListState: State<List<BannerModel>>,
    private val labelState: State<String>,
    private val navigator: MainNavigator,
    private val trackerProvider: Lazy<FirebaseEventTracker>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // バナーがない時、バナーセクションをスキップします
        if (bannerListState.value.isEmpty()) {
            // Returning before emitting anything means the section takes no space.
            // bannerListState.value is still read here, so the section recomposes and appears once
            // the list becomes non-empty.
            return
        }

        with(scope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = CWTheme.dim.space32dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The pager state is built from the current list. Each page index is handed to a
                // fresh HorizontalBannerItem, which maps it back to a banner.
                HorizontalBanner(
                    pagerState = rememberLoopPagerState(bannerListState.value),
                ) { index ->
                    HorizontalBannerItem(
                        context,
                        bannerListState,
                        labelState,
                        navigator,
                        trackerProvider,
                    )(this, index)
                }
            }
        }
    }
}
