/*
 * Lays out one comic as a row: the cover first, then the title in a fixed-width text block.
 */
package jp.co.galnorex.cwapp.android.components.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCover
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicGridModel

/**
 * One cell of the two-row carousel: a square cover as tall as the cell, with the title beside it in
 * at most two lines.
 */
@Composable
fun ComicThumbnailItem(
    comic: ComicGridModel,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sets the cell's size. The cover fills the row's height, so the cell's
    // height decides how big the cover is.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ComicCover(
            imageUrl = comic.thumbnail,
            modifier = Modifier.fillMaxHeight(),
            isCwOriginal = comic.isCwOriginal,
        )
        // The fixed 160 dp width plus the 8 dp gap gives every cell the same text column. A title
        // longer than two lines ends in an ellipsis.
        Text(
            text = comic.title,
            modifier = Modifier
                .padding(start = CWTheme.dim.space8dp)
                .width(160.dp),
            style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
