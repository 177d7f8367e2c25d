package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import jp.co.galnorex.cwapp.android.ui.viewer.SinglePage
import jp.co.galnorex.cwapp.model.PageModel

/**
 * ページコンテンツスロット
 *
 * @params page ページモデル
 * @params context コンテキスト
 * @params imageLoader イメージローダ
 * @params pageIndex 現在ページ
 */
@Composable
internal fun PageContentSlot(
    page: PageModel,
    context: Context,
    imageLoader: ImageLoader,
    onTap: () -> Unit,
    pageIndex: MutableIntState,
) {
    // The shared counter is the request's retry hash, and a retry increments it, so every page
    // loads again. remember without keys keeps one lambda for this slot's lifetime.
    SinglePage(
        context = context,
        pageUrl = page.source,
        retryHash = pageIndex.intValue,
        imageLoader = imageLoader,
        modifier = Modifier.fillMaxSize(),
        onRetryClicked = remember { { pageIndex.intValue++ } },
        onImageLoadError = onTap,
        scale = ContentScale.Fit,
    )
}
