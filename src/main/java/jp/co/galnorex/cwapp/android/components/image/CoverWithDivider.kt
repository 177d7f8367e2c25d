/*
 * Renders a full-width cover image in a 3:1 frame between two 1dp theme-colored lines, stacked
 * top-down and centered horizontally. Image loading and the placeholder come from
 * PlaceHolderAsyncImage, which uses the 3x1 placeholder drawable so the placeholder matches the
 * frame.
 */
package jp.co.galnorex.cwapp.android.components.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * カバー画像と区切り線を表示するコンポーネント
 *
 * @param imageUrl 画像のURL
 * @param modifier 修飾子
 */
@Composable
fun CoverWithDivider(imageUrl: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This line has the same thickness and color as the bottom line, so the image sits between
        // matching rules.
        HorizontalDivider(
            thickness = 1.dp,
            color = CWTheme.colorScheme.tabBar
        )
        // Width fills the column and height is derived from it. A 360dp-wide column gives a 120dp
        // image, or 122dp in total with both dividers.
        PlaceHolderAsyncImage(
            imageUrl,
            contentDescription = "カバー",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3f),
            placeholderRes = R.drawable.placeholder3x1
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = CWTheme.colorScheme.tabBar
        )
    }
}

@Preview
@Composable
fun CoverWithDividerPreview() {
    CoverWithDivider("https://static.images.example/pc/uploadimage/magazines/752.png")
}
