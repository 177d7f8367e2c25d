/*
 * Shows one label announcement headline as a full-width tappable row, with the title and its
 * formatted publish date stacked on the left and a forward arrow on the right. Tapping anywhere in
 * the row passes the same headline object back through onClicked, so the caller decides what
 * happens next. The composable keeps no state of its own.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine

@Composable
internal fun Notice(
    notice: ComicLabelAnnouncementHeadLine,
    modifier: Modifier = Modifier,
    onClicked: (ComicLabelAnnouncementHeadLine) -> Unit
) {
    // clickable comes before padding, so the padded margin is also part of the tap target.
    // SpaceBetween pins the arrow to the end edge, where the padding is 12dp instead of 16dp.
    Row(
        modifier = modifier
            .clickable { onClicked(notice) }
            .fillMaxWidth()
            .padding(
                start = CWTheme.dim.space16dp,
                top = CWTheme.dim.space16dp,
                end = CWTheme.dim.space12dp,
                bottom = CWTheme.dim.space16dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // The title takes 90% of the width offered to it and at most two lines, ending in an
            // ellipsis, so a long title still leaves room for the arrow.
            Text(
                text = notice.title,
                modifier = Modifier.fillMaxWidth(0.9f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = CWTheme.typography.bodyL.copy(color = CWTheme.colorScheme.textBody)
            )
            // Year, month and day are passed in that order as format arguments, so the resource's
            // placeholders must expect them in that order.
            Text(
                text = stringResource(
                    R.string.date_format_year_month_day,
                    notice.publishedAt.year,
                    notice.publishedAt.month,
                    notice.publishedAt.day
                ),
                modifier = Modifier.padding(top = CWTheme.dim.space12dp),
                style = CWTheme.typography.enNoteM.copy(color = CWTheme.colorScheme.textDescription)
            )
        }
        Icon(
            painter = painterResource(R.drawable.arrow_forward),
            contentDescription = "もっと見る",
            modifier = Modifier.size(CWTheme.dim.space24dp),
            tint = CWTheme.colorScheme.iconInactive
        )
    }
}
