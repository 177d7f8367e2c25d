/*
 * Lays out the inner content of a followed-state button: a check icon beside a followed label,
 * then a line giving the next update date. Both lines are centred in a column that fills the width
 * of the surrounding row.
 */
package app.reaction.follow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.util.DateTime

internal class FollowedButtonContent(
    private val modifier: Modifier,
    private val date: DateTime?,
) {

    /**
     * Declared as a RowScope extension, so it can only be invoked inside a Row's content.
     */
    @Composable
    operator fun RowScope.invoke() = Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // フォロー済み押下ボタン
        Row(
            modifier = Modifier.padding(bottom = CWTheme.dim.space4dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The accessibility label is a fixed string, not taken from string resources, so it is
            // not localised.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.check_mark),
                contentDescription = "フォロー済み",
            )
            Text(
                text = stringResource(id = R.string.viewer_after_reading_followed),
                style = CWTheme.typography.buttonM.copy(color = CWTheme.colorScheme.textOnFill),
            )
        }

        // 次回の更新日時について
        val nextUpdateText = (date?.let {
            // Runs only for a non-null date, filling the format's year, month and day slots; a
            // null date skips this and uses the undecided text instead.
            stringResource(
                id = R.string.date_format_year_month_day,
                it.year,
                it.month,
                it.day,
            )
        } ?: stringResource(id = R.string.viewer_after_reading_undecided))
        // The chosen date or undecided text is inserted into the next-update sentence resource.
        Text(
            text = stringResource(
                id = R.string.viewer_after_reading_followed_next_update_at,
                nextUpdateText
            ),
            style = CWTheme.typography.enNoteS.copy(color = CWTheme.colorScheme.textOnFill),
        )
    }

}
