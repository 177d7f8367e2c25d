/*
 * Supplies pager page content that draws one bordered banner for a comic link.
 */
package app.banner

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.banner.BorderRectangleBanner
import jp.co.galnorex.cwapp.model.BannerModel

/**
 * Its click handler, validateThird, only casts the clicked model to BannerModel, so clicking has
 * no effect.
 */
internal class BannerPreviewContent(private val link: BannerModel.ComicLink) {

    // Every preview page shows the same banner
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun PagerScope.invoke(page: Int) =
        BorderRectangleBanner(link, BannerItemCallback.validateThird as (BannerModel) -> Unit)
}
