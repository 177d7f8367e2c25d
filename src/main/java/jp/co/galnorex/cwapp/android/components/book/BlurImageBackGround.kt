/*
 * Fills its area with a cropped cover image, falling back to a placeholder drawable, and lays a
 * themed tint over it to form a blurred backdrop.
 */
package jp.co.galnorex.cwapp.android.components.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
public fun BlurImageBackGround(url: String?, modifier: Modifier = Modifier) {
    // The 4dp blur is set on the outer Box, so it softens both the image and the tint layer drawn
    // inside it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .blur(4.dp)
    ) {
        PlaceHolderAsyncImage(
            imageUrl = url,
            contentDescription = "サムネイル",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholderRes = R.drawable.placeholder5x7
        )
        // Drawn after the image, this box sits on top and colours it with latestBookBg; how much
        // of the image shows through depends on that colour's alpha.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CWTheme.colorScheme.latestBookBg)
        )
    }
}

@MultiDevicePreviews
@Composable
fun BlurImageBackGroundPreview() {
    BlurImageBackGround("https://placehold.jp/d411b1/ffffff/500x700.png")
}
