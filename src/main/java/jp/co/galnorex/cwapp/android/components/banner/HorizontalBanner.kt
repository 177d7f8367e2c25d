/*
 * Shows banner pages in a horizontally swiping pager whose position lives in a caller-supplied
 * PagerState; each page is drawn by a caller lambda that receives the page index. The preview
 * feeds it ten copies of one comic link.
 */
package jp.co.galnorex.cwapp.android.components.banner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.ext.rememberLoopPagerState
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.BannerModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

/**
 * The caller owns pagerState, so page count and current page come from it; bannerContent runs in
 * PagerScope for each composed page, with that page's index.
 */
@Composable
public fun HorizontalBanner(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    bannerContent: @Composable PagerScope.(Int) -> Unit
) {
    // Pages are keyed by their index, and the 15dp side padding with themed spacing leaves room at
    // the edges where neighbouring pages can show.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 15.dp),
        pageSpacing = CWTheme.dim.space8dp,
        modifier = modifier.fillMaxWidth(),
        key = { it },
        pageContent = bannerContent
    )
}

@MultiDevicePreviews
@Composable
fun HorizontalBannerPreview() {
    val link = BannerModel.ComicLink.of(
        imageUrl = "https://static.comics.example/covers/sample.jpg",
        comicId = "1",
        code = "",
        title = "",
        comicLabels = emptyList(),
        readingDirectionModel = ReadingDirectionModel.VERTICAL
    )
    val links = List(10) { link }
    // The content lambda ignores the page index, so all ten pages show the same cover image.
    HorizontalBanner(
        pagerState = rememberLoopPagerState(links),
        bannerContent = {
            PlaceHolderAsyncImage(
                imageUrl = link.imageUrl,
                contentDescription = "サムネイル",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                placeholderRes = R.drawable.placeholder5x7
            )
        }
    )
}
