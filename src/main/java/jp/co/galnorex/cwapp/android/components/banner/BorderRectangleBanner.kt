/*
 * Shows a banner image across the full width at a fixed 2.25:1 shape, with a 1dp border, and
 * reports a tap by passing the whole banner to onItemClick. Image loading, and the placeholder
 * shown until the image arrives, are handled by PlaceHolderAsyncImage. The preview feeds it mock
 * data.
 */
package jp.co.galnorex.cwapp.android.components.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bannerModelPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.BannerModel

@Composable
fun BorderRectangleBanner(
    banner: BannerModel,
    onItemClick: (BannerModel) -> Unit,
) {
    // Height comes from width: 2.25 equals 9/4, so a 360dp-wide banner is 160dp tall, the same
    // proportion as the 9x4 placeholder drawable.
    PlaceHolderAsyncImage(
        imageUrl = banner.imageUrl,
        contentDescription = "バナー",
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.25f)
            .border(BorderStroke(1.dp, CWTheme.colorScheme.bannerBorder))
            .clickable {
                onItemClick(banner)
            },
        placeholderRes = R.drawable.placeholder9x4,
    )
}

/**
 * Preview only; onItemClick does nothing here.
 */
@MultiDevicePreviews
@Composable
fun BorderRectangleBannerPreview() {
    BorderRectangleBanner(
        banner = bannerModelPreview(),
        onItemClick = {},
    )
}
