/*
 * Draws a square comic cover thumbnail: a rounded, bordered image fills a Box, and optional
 * overlays are layered over it in declaration order. The ranking badge, original logo and
 * update-status slot each appear only when their parameter asks for them.
 */
package jp.co.galnorex.cwapp.android.components.thumbnail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.RankingNumber
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ComicCover(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    ranking: Int? = null,
    isUpdated: Boolean = false,
    isVertical: Boolean = true,
    isCwOriginal: Boolean = false,
    @DrawableRes placeholder: Int = R.drawable.placeholder1x1,
    updateStatusContent: @Composable (Modifier) -> Unit = {},
) {
    // The caller's modifier is stretched along one axis only, and aspectRatio(1f) then sets the
    // other side, so a cover 120dp tall becomes 120dp wide.
    val parent = if (isVertical) {
        modifier.fillMaxHeight()
    } else {
        modifier.fillMaxWidth()
    }
    // The Box has no modifier of its own, so it takes the size of the image, which carries the
    // sizing modifier.
    Box {
        val boxModifier = parent.aspectRatio(1f)
        PlaceHolderAsyncImage(
            imageUrl = imageUrl,
            contentDescription = "サムネイル",
            modifier = boxModifier
                .clip(CWTheme.shapes.medium)
                .border(
                    width = 2.dp,
                    color = CWTheme.colorScheme.borderField,
                    shape = CWTheme.shapes.medium
                ),
            placeholderRes = placeholder
        )
        // A null ranking draws no badge. The offset moves the badge 5dp left of and 15dp below the
        // bottom-start corner, partly outside the image.
        ranking?.also {
            RankingNumber(
                number = it,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = (-5).dp, y = (15.dp))
            )
        }
        // Drawn over the image's bottom-end corner, as on the wide cover.
        if (isCwOriginal) {
            CwOriginalLogo(modifier = Modifier.align(Alignment.BottomEnd))
        }
        // Both overlays align to BottomEnd, so when both flags are true the update content is
        // drawn last, on top of the logo. The lambda receives the alignment modifier and must
        // apply it to be placed there.
        if (isUpdated) {
            updateStatusContent(Modifier.align(Alignment.BottomEnd))
        }
    }
}
