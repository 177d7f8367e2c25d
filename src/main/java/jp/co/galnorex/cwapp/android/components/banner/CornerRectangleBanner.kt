/*
 * Shows a banner image at a 2.25:1 shape with the theme's small rounded corners, and reports a tap
 * by passing the banner to onItemClick. Only a minimum width of 320dp is set, so the actual width
 * comes from the parent's constraints, and the height follows from it.
 */
package jp.co.galnorex.cwapp.android.components.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.bannerModelPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.BannerModel

@Composable
fun CornerRectangleBanner(
    banner: BannerModel,
    onItemClick: (BannerModel) -> Unit,
) {
    PlaceHolderAsyncImage(
        imageUrl = banner.imageUrl,
        contentDescription = "バナー",
        modifier = Modifier
            .widthIn(min = 320.dp)
            .aspectRatio(2.25f)
            .clip(CWTheme.shapes.small)
            .clickable {
                onItemClick(banner)
            },
        placeholderRes = R.drawable.placeholder9x4,
    )
}

@MultiDevicePreviews
@Composable
fun CornerRectangleBannerPreview() {
    CornerRectangleBanner(
        banner = bannerModelPreview(),
        onItemClick = {},
    )
}
