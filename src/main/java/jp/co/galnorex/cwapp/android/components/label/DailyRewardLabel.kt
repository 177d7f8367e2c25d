/*
 * Draws a fixed localized text as a small pill with a themed fill, the extra-small rounded shape,
 * inner spacing and the on-fill text color; a preview renders it with defaults.
 */
package jp.co.galnorex.cwapp.android.components.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun DailyRewardLabel(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.comic_detail_daily_reward_free),
        modifier = modifier
            .background(CWTheme.colorScheme.dailyReward, CWTheme.shapes.extraSmall)
            .padding(horizontal = CWTheme.dim.space4dp, vertical = CWTheme.dim.space3dp),
        style = CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textOnFill),
    )
}

@Preview
@Composable
fun DailyRewardLabelPreview() {
    DailyRewardLabel()
}
