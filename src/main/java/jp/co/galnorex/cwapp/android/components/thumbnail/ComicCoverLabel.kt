/*
 * Draws a clickable comic tile: an optional cover, a one-line title with an optional "up" icon,
 * and a short note line below. Clicking anywhere in the outer column passes the whole comic to
 * onItemClicked. comicSubText picks the note's string resource. With showSubText false, the note
 * line is always laid out, even when empty.
 */
package jp.co.galnorex.cwapp.android.components.thumbnail

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicHeadLineModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

@Composable
fun ComicCoverLabel(
    comic: ComicGridModel,
    modifier: Modifier = Modifier,
    coverSize: Dp = 104.dp,
    showCover: Boolean = true,
    showSubText: Boolean = false,
    onItemClicked: (ComicGridModel) -> Unit,
) {
    // Cover height and label width follow the cover size only when the cover is shown
    val coverModifier = if (showCover) Modifier.height(coverSize) else Modifier
    val labelModifier = if (showCover) Modifier.width(coverSize) else Modifier
    Column(
        modifier = modifier
            .clickable { onItemClicked(comic) },
        verticalArrangement = Arrangement.Top,
    ) {
        // The cover gets the height-only modifier; the outer modifier from the caller stays on the
        // outer column.
        if (showCover) ComicCover(comic.thumbnail, coverModifier, isCwOriginal = comic.isCwOriginal)
        Column(
            modifier = labelModifier
                .padding(top = CWTheme.dim.space8dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (comic.isUp) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.label_up),
                        contentDescription = "ラベル",
                        tint = Color.Unspecified,
                    )
                }
                // The start padding applies only when the icon is shown, so the title is not
                // indented when it stands alone.
                Text(
                    text = comic.title,
                    modifier = Modifier.padding(start = if (comic.isUp) CWTheme.dim.space4dp else 0.dp),
                    style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textBody),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Computed before the branch because both branches need it; null means no note applies
            // to this comic.
            val subTextStringResId = comicSubText(comic)
            // In this mode the note is omitted entirely when there is none, so the tile's height
            // can vary.
            if (showSubText) {
                if (subTextStringResId != null) {
                    Text(
                        text = stringResource(subTextStringResId),
                        modifier = Modifier.padding(top = CWTheme.dim.space4dp),
                        style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textAlert),
                    )
                }
            } else {
                // The line is always composed, empty when there is no note, and keeps at least
                // 17dp of height, so tiles with and without a note take the same space.
                Text(
                    text = subTextStringResId?.let { stringResource(it) } ?: "",
                    modifier = Modifier
                        .padding(top = CWTheme.dim.space4dp)
                        .heightIn(min = 17.dp),
                    style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textAlert),
                )
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun ComicCoverLabelPreview() {
    // Relies on the defaults: a 104dp cover and the mode that reserves the note line.
    ComicCoverLabel(
        comic = comicHeadLineModelMock(),
        onItemClicked = {},
    )
}

@StringRes
fun comicSubText(comic: ComicGridModel): Int? {
    // The first matching flag wins. For example, a comic that is both limited-time free and a
    // daily reward shows only the limited-time-free text. If no flag is set, the result is null.
    return when {
        comic.isLimitedTimeFree -> R.string.comic_limited_time_free
        comic.isFirstTimeFree -> R.string.comic_first_time_free
        comic.isDailyReward -> R.string.comic_detail_daily_reward_free
        else -> null
    }
}
