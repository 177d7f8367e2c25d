/*
 * Draws the content of a follow button in its not-yet-followed state: a centered row with a plus
 * icon and a label, and below it a note giving the next update date. The modifier and the optional
 * date come in through the constructor and are read only when Content runs inside a composition,
 * so showing different values needs a new instance.
 */
package app.reaction.follow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.util.DateTime

internal class UnfollowedButtonContent(
    private val modifier: Modifier,
    private val updateDate: DateTime?,
) {
    /**
     * Must be called from a composable context, because it reads theme values and string
     * resources.
     */
    @Composable
    fun Content() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Only this row receives the caller's modifier, with bottom spacing added after it;
            // the outer column uses a plain Modifier.
            Row(
                modifier = modifier.padding(bottom = CWTheme.dim.space4dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.fat_plus),
                    contentDescription = "フォローボタン",
                    modifier = Modifier.padding(
                        vertical = 0.dp,
                        horizontal = CWTheme.dim.space4dp,
                    ),
                    tint = CWTheme.colorScheme.iconActive,
                )
                Text(
                    text = stringResource(id = R.string.viewer_after_reading_unfollowed),
                    style = CWTheme.typography.buttonM.copy(
                        color = CWTheme.colorScheme.textBody,
                    ),
                )
            }
            // A missing update date falls back to the undecided text. Otherwise year, month and
            // day are passed positionally into the date format string, so that resource must
            // accept three arguments in this order.
            val dateText = when (updateDate) {
                null -> {
                    stringResource(R.string.viewer_after_reading_undecided)
                }

                else -> {
                    stringResource(
                        id = R.string.date_format_year_month_day,
                        updateDate.year,
                        updateDate.month,
                        updateDate.day,
                    )
                }
            }
            // Whichever date text was chosen is embedded as the single argument of the next-update
            // message.
            Text(
                text = stringResource(
                    id = R.string.viewer_after_reading_followed_next_update_at,
                    dateText,
                ),
                style = CWTheme.typography.enNoteS.copy(
                    color = CWTheme.colorScheme.textBody,
                ),
            )
        }
    }
}
