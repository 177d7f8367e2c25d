/*
 * Draws a comic card. A full-width 16:9 thumbnail sits on top, with optional badges laid over it.
 * Below it is one row that holds at most one "free" label and then the title. All content comes
 * from a single ComicGridModel, and the large flag only changes the border width and the size and
 * position of the original logo. The preview builds the card from the first mock comic.
 */
package jp.co.galnorex.cwapp.android.components.thumbnail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.image.PlaceHolderAsyncImage
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicOverviewListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import okhttp3.internal.toImmutableList

/**
 * The caller's modifier applies to the outer column only, so its width is the width the thumbnail
 * fills.
 */
@Composable
fun WideComicCoverLabel(
    comic: ComicGridModel,
    modifier: Modifier = Modifier,
    large: Boolean = false,
) {
    // The thicker border goes with the bigger badge used in the large variant.
    val borderWidth = if (large) 3.dp else 2.dp
    val shape = CWTheme.shapes.medium
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Box children are stacked in order, so the logo and the up badge are drawn over the image
        // rather than beside it.
        Box {
            PlaceHolderAsyncImage(
                imageUrl = comic.thumbnail,
                contentDescription = "サムネイル",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(shape)
                    .border(borderWidth, CWTheme.colorScheme.borderField, shape),
                placeholderRes = R.drawable.placeholder16x9
            )
            if (comic.isCwOriginal) {
                CwOriginalLogo(
                    modifier = if (large) {
                        Modifier
                            .height(24.dp)
                            .width(48.dp)
                            .offset(x = -(1.dp), y = -(1.dp))
                            .align(
                                Alignment.BottomEnd
                            )
                    } else {
                        Modifier.align(Alignment.BottomEnd)
                    }
                )
            }
            // This badge has no align modifier, so it sits at the Box's default top-start corner.
            if (comic.isUp) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.label_up_left_upper),
                    contentDescription = "ラベル",
                    tint = Color.Unspecified,
                )
            }
        }
        Column(
            modifier = Modifier.padding(top = CWTheme.dim.space8dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The else-if chain shows only one label, in priority order. A comic that is both
                // limited-time free and first-time free shows only the limited-time label, and a
                // comic with none of the three flags shows just the title.
                if (comic.isLimitedTimeFree) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.label_limited_time_free_wide),
                        contentDescription = "ラベル",
                        tint = Color.Unspecified,
                    )
                } else if (comic.isFirstTimeFree) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.label_first_time_free_wide),
                        contentDescription = "ラベル",
                        tint = Color.Unspecified,
                    )
                } else if (comic.isDailyReward) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.daily_free_label),
                        contentDescription = "ラベル",
                        tint = Color.Unspecified,
                    )
                }
                // The 4dp start padding applies even when no label precedes the title. Long titles
                // are cut to one line with an ellipsis.
                Text(
                    text = comic.title,
                    modifier = Modifier.padding(start = CWTheme.dim.space4dp),
                    style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textBody),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun WideComicCoverLabelPreview() {
    // Takes index 0, so the mock list must hold at least one comic. The preview uses the default
    // small variant.
    val model = comicOverviewListPreview().toImmutableList()[0]
    WideComicCoverLabel(comic = model)
}
