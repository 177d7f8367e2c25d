/*
 * Shows an episode thumbnail from a URL, or null, as a 16:9 image that takes the full height it is
 * given and gets its width from the ratio; it is clipped to the theme's medium shape and outlined
 * with the field border colour.
 */
package jp.co.galnorex.cwapp.android.components.thumbnail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun EpisodeCover(thumbnail: String?, modifier: Modifier = Modifier) {
    val shape = CWTheme.shapes.medium
    // Order matters: aspectRatio after fillMaxHeight turns a 90dp height into a 160dp width, and
    // clip comes before border so the image corners follow the same shape the border traces.
    PlaceHolderAsyncImage(
        imageUrl = thumbnail,
        contentDescription = "サムネイル",
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(16f / 9f)
            .clip(shape)
            .border(2.dp, CWTheme.colorScheme.borderField, shape),
        placeholderRes = R.drawable.placeholder16x9
    )
}
