/*
 * Shows banners in an auto-advancing horizontal pager on a dark background. After three seconds
 * without scrolling it animates one page forward, and any swipe or page change restarts that wait.
 * The page index keeps increasing and is wrapped onto the banner list. A click passes the tapped
 * banner to the caller.
 */
package jp.co.galnorex.cwapp.android.ui.home.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.banner.CornerRectangleBanner
import jp.co.galnorex.cwapp.android.components.banner.HorizontalBanner
import jp.co.galnorex.cwapp.android.ext.rememberLoopPagerState
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bannerListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.BannerModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomeTopBanner(
    banners: ImmutableList<BannerModel>,
    onClickBanner: (BannerModel) -> Unit,
) {
    val pagerState = rememberLoopPagerState(banners)
    val coroutineScope = rememberCoroutineScope()
    // The scroll runs in the composition-scoped coroutine rather than inside the effect. When
    // currentPage changes mid-animation the effect restarts, and that restart does not cancel the
    // animation.
    val scrollToNextPage: () -> Unit = {
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
    // ページ変化・スクロール状態の変化ごとに自動送りを再スケジュールする
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Nothing is scheduled while a drag or animation is in progress; the effect relaunches
        // when it stops.
        if (!pagerState.isScrollInProgress) {
            delay(3_000L)
            scrollToNextPage()
        }
    }
    Box(
        modifier = Modifier
            .background(CWTheme.colorScheme.blackFill)
            .padding(
                vertical = CWTheme.dim.space8dp
            )
    ) {
        HorizontalBanner(
            pagerState = pagerState,
        ) { page ->
            val banner = banners[page % banners.size]
            CornerRectangleBanner(
                banner = banner,
                onItemClick = onClickBanner,
            )
        }
    }
}

// =============================================================================================
// ＝＝＝　プレビュー　＝＝＝
// =============================================================================================

@MultiDevicePreviews
@Composable
fun HomeTopBannerPReview() {
    // Preview only, using mock banners and a click handler that does nothing.
    HomeTopBanner(
        banners = bannerListPreview().toImmutableList(),
        onClickBanner = {}
    )
}
