/*
 * Draws one row of labels on the comic detail screen. First comes an optional free-reading badge,
 * then a serial or one-shot tag, then, for serials, a next-update date. The badge has a priority:
 * remaining limited-time free time comes first, then first-time free, then daily reward. The
 * preview functions pass mock models into ComicTypeLabel so each case can be seen with the default
 * theme colors.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.label.DailyRewardLabel
import jp.co.galnorex.cwapp.android.components.label.FirstTimeFreeLabel
import jp.co.galnorex.cwapp.android.components.label.FreeIncrementalStoryLabel
import jp.co.galnorex.cwapp.android.components.label.OneShotLabel
import jp.co.galnorex.cwapp.android.components.label.SerialLabel
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelDailyFreeMock
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelFirstTimeFreeMock
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelMoreFreeEpisodesHoursMock
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelMoreFreeEpisodesMinutesMock
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelMoreFreeEpisodesMock
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelNextUpdateMock
import jp.co.galnorex.cwapp.android.preview.mock.comicDetailModelOneShotMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comic.ComicTypeModel
import jp.co.galnorex.cwapp.model.comic.SerialStatusModel
import jp.co.galnorex.cwapp.util.DateTimeUnit

/**
 * コミックタイプを表します。
 *
 * @param comicDetailModel コミック詳細
 * @param modifier [Modifier]
 */
@Composable
internal fun ComicTypeLabel(
    comicDetailModel: ComicDetailModel,
    modifier: Modifier = Modifier,
    borderTagColor: Color = CWTheme.colorScheme.borderTag,
    nextUpdateAtColor: Color = CWTheme.colorScheme.nextUpdateAt,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A non-null remaining time always takes this branch, because the let block returns Unit,
        // not null. So the first-time-free and daily-reward badges are skipped even when the unit
        // has no matching string and nothing is drawn here.
        comicDetailModel.limitedTimeFreeRemainingTime?.let {
            // Only Day, Hour and Minute map to a format string, with the value as its argument.
            // For example, Hour with value 3 formats the hours string with 3. Any other unit gives
            // null.
            val text = when (it.dateTimeUnit) {
                DateTimeUnit.Day -> stringResource(id = R.string.comic_detail_bonus_episodes_format_duration_days, it.value)
                DateTimeUnit.Hour -> stringResource(id = R.string.comic_detail_bonus_episodes_format_duration_hours, it.value)
                DateTimeUnit.Minute -> stringResource(id = R.string.comic_detail_bonus_episodes_format_duration_minutes, it.value)
                else -> null
            }
            // A null text draws neither badge nor spacer, so the type tag that follows stays flush
            // at the start of the row.
            if (text != null) {
                FreeIncrementalStoryLabel(text = text)
                // The 4dp spacer is emitted only together with a badge, so a gap never appears
                // before the tag on its own.
                Spacer(modifier = Modifier.width(CWTheme.dim.space4dp))
            }
        } ?: kotlin.run {
            // isFirstTimeFree is checked before isDailyReward, so when both are true only the
            // first-time-free badge is shown.
            if (comicDetailModel.isFirstTimeFree) {
                FirstTimeFreeLabel()
                Spacer(modifier = Modifier.width(CWTheme.dim.space4dp))
            } else if (comicDetailModel.isDailyReward) {
                DailyRewardLabel()
                Spacer(modifier = Modifier.width(CWTheme.dim.space4dp))
            }
        }

        // The serial or one-shot tag is shown only when the status is ON_GOING or unknown (null).
        // Any other status hides the tag, while the next-update date below can still appear.
        if (comicDetailModel.serialStatus == SerialStatusModel.ON_GOING || comicDetailModel.serialStatus == null) {
            // Any comic type other than SERIAL, including unexpected ones, falls through to the
            // one-shot tag.
            if (comicDetailModel.comicType == ComicTypeModel.SERIAL) {
                SerialLabel(color = borderTagColor)
            } else {
                OneShotLabel(color = borderTagColor)
            }
        }

        // The date depends only on SERIAL type and a non-null nextUpdateAt, not on serial status.
        // This means a serial with another status can show the date without a tag.
        if (comicDetailModel.comicType == ComicTypeModel.SERIAL) {
            comicDetailModel.nextUpdateAt?.let {
                // The 8dp gap sets the date group further apart than the 4dp gaps used between
                // badges.
                Spacer(modifier = Modifier.width(CWTheme.dim.space8dp))
                Text(
                    text = stringResource(id = R.string.comic_detail_next_update_at),
                    style = CWTheme.typography.noteS.copy(nextUpdateAtColor)
                )

                // Year, month and day are passed as format arguments to the date string resource.
                val nextUpdateAt = stringResource(
                    id = R.string.date_format_year_month_day,
                    it.year,
                    it.month,
                    it.day
                )

                // The heading uses noteS and the date uses labelM, both drawn in
                // nextUpdateAtColor.
                Text(
                    modifier = Modifier.padding(start = CWTheme.dim.space4dp),
                    text = nextUpdateAt,
                    style = CWTheme.typography.labelM.copy(color = nextUpdateAtColor)
                )
            }
        }
    }
}

/**
 * Uses the daily-free mock, so the daily-reward badge path applies when that model has no
 * remaining free time and is not first-time free.
 */
@Composable
@Preview
fun ComicTypeLabelDailyFreePreview() {
    ComicTypeLabel(comicDetailModel = comicDetailModelDailyFreeMock())
}

@Composable
@Preview
fun ComicTypeLabelFirstTimeFreePreview() {
    ComicTypeLabel(comicDetailModel = comicDetailModelFirstTimeFreeMock())
}

@Composable
@Preview
fun ComicTypeLabelMoreFreeEpisodesHoursPreview() {
    ComicTypeLabel(comicDetailModel = comicDetailModelMoreFreeEpisodesHoursMock())
}

@Composable
@Preview
fun ComicTypeLabelMoreFreeEpisodesMinutesPreview() {
    ComicTypeLabel(comicDetailModel = comicDetailModelMoreFreeEpisodesMinutesMock())
}

@Composable
@Preview
fun ComicTypeLabelMoreFreeEpisodesPreview() {
    ComicTypeLabel(comicDetailModel = comicDetailModelMoreFreeEpisodesMock())
}

@Composable
@Preview
fun ComicTypeLabelNextUpdatePreview() {
    // Uses the next-update mock, which shows the date only if that model is SERIAL with
    // nextUpdateAt set.
    ComicTypeLabel(comicDetailModel = comicDetailModelNextUpdateMock())
}

@Composable
@Preview
fun ComicTypeLabelOneShotPreview() {
    ComicTypeLabel(comicDetailModel = comicDetailModelOneShotMock())
}
