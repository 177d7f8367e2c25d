/*
 * Shows a remote image cropped to a circle with a thin theme-colored ring, and leaves loading and
 * placeholder handling to PlaceHolderAsyncImage.
 */
package jp.co.galnorex.cwapp.android.components.image

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * 円形のアイコン画像を表示するコンポーネント
 *
 * @param imageUrl 画像のURL
 * @param modifier 修飾子
 */
@Composable
fun CircleIcon(imageUrl: String, modifier: Modifier = Modifier) {
    // The clip comes before the border, so the image and its ring both follow the circle. The clip
    // also bounds the background that PlaceHolderAsyncImage appends after this modifier.
    PlaceHolderAsyncImage(
        imageUrl = imageUrl,
        contentDescription = "アイコン",
        modifier = modifier
            .clip(CircleShape)
            .border(
                CWTheme.dim.space3dp,
                CWTheme.colorScheme.border,
                CircleShape
            )
    )
}

@Preview
@Composable
fun CircleIconPreview() {
    CircleIcon("https://static.images.example/pc/uploadimage/magazines/752.png")
}
