/*
 * Draws one row of a comic list with Jetpack Compose and holds no state, reading every value from
 * the ComicStockModel on each recomposition. Left to right, the row shows a cover, a middle text
 * column and a bottom-aligned badge column, and the whole row is one click target that calls
 * onComicClicked. The middle column stacks an optional limited-free period label, the title with
 * its optional up label, and the line drawn by UpdateTimeText. A preview renders the item from a
 * sample model.
 */
package jp.co.galnorex.cwapp.android.components.list.item

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.FreeLimitedLabel
import jp.co.galnorex.cwapp.android.components.UpTitleText
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCover
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.model.comic.DailyRewardStatusModel
import jp.co.galnorex.cwapp.model.comic.LimitedTimeFreePeriod
import jp.co.galnorex.cwapp.util.DateUtils

@SuppressLint("ModifierParameter")
@Composable
fun ComicStockListItem(
    comicStock: ComicStockModel,
    onComicClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier reaches only this outer row, ahead of fillMaxWidth and clickable, so
    // the click area includes the inner padding; every inner layout starts from a fresh Modifier.
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = { onComicClicked() })) {
        // The fixed 135dp height minus 12dp top and bottom padding leaves 111dp, which the cover,
        // text column and badge box share through fillMaxHeight.
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .height(135.dp)
                    .padding(
                        start = CWTheme.dim.space16dp,
                        top = CWTheme.dim.space12dp,
                        end = CWTheme.dim.space16dp,
                        bottom = CWTheme.dim.space12dp
                    )
        ) {
            ComicCover(
                imageUrl = comicStock.thumbnail,
                isCwOriginal = comicStock.isCwOriginal
            )
            // weight(1f) gives this column all width left after the cover and the badge box, so a
            // long title is squeezed here rather than pushing the badge out of the row.
            Column(
                modifier = Modifier
                    .padding(start = CWTheme.dim.space16dp)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is drawn only when a period exists, and only month and day are
                // formatted, with no year or time. For example, a period from month 3 day 1 to
                // month 3 day 31 passes 3, 1, 3, 31 to the format string.
                comicStock.limitedTimeFreePeriod?.let { period ->
                    FreeLimitedLabel(
                        text = stringResource(
                            R.string.date_format_limited_time_free_expires_at,
                            period.startAt.month,
                            period.startAt.day,
                            period.endAt.month,
                            period.endAt.day
                        )
                    )
                }
                // The 4dp gap is keyed on isLimitedTimeFree, which is a separate flag from the
                // limitedTimeFreePeriod null check that decides whether the label above is drawn.
                Row(
                    modifier = Modifier.padding(top = if (comicStock.isLimitedTimeFree) CWTheme.dim.space4dp else 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    UpTitleText(
                        showLabel = comicStock.isUp,
                        title = comicStock.title
                    )
                }
                // Draws the unread and update-date line under the title.
                UpdateTimeText(comicStock)
            }
            // The minimum width of 30dp keeps this column in place even when no badge is drawn.
            // Bottom-centre alignment puts any badge in the bottom right corner of the row.
            Box(
                modifier = Modifier.fillMaxHeight().widthIn(min = 30.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The badges are chosen in order: limited-time free, then first-time free, then
                // daily reward, so at most one is shown. An item that is both limited-time free
                // and first-time free shows only the limited-time icon.
                if (comicStock.isLimitedTimeFree) {
                    // This icon is loaded with painterResource while the others use
                    // ImageVector.vectorResource. Color.Unspecified keeps each drawable's own
                    // colours instead of tinting it with the content colour.
                    Icon(
                        painter = painterResource(R.drawable.limited_free),
                        contentDescription = "今だけ無料",
                        modifier = Modifier.padding(CWTheme.dim.space4dp),
                        tint = Color.Unspecified
                    )
                } else if (comicStock.isFirstTimeFree) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.first_time_free),
                        contentDescription = "初回無料",
                        modifier = Modifier.padding(CWTheme.dim.space4dp),
                        tint = Color.Unspecified
                    )
                } else if (comicStock.currentDailyRewardStatus != null) {
                    // Any status not listed falls into the else branch and gets the same
                    // every_free icon as DailyRewardAvailable.
                    val dailyReward = when (comicStock.currentDailyRewardStatus) {
                        DailyRewardStatusModel.DailyRewardAvailable -> R.drawable.every_free
                        DailyRewardStatusModel.DailyVideoRewardAvailable -> R.drawable.ad_every_free
                        DailyRewardStatusModel.DailyVideoRewardUnavailable -> R.drawable.every_free_used
                        else -> R.drawable.every_free
                    }
                    // Only the video-reward-available icon is drawn without the 4dp padding. This
                    // local name shadows the function's modifier parameter inside this branch.
                    val modifier = if(comicStock.currentDailyRewardStatus != DailyRewardStatusModel.DailyVideoRewardAvailable){
                        Modifier.padding(CWTheme.dim.space4dp)
                    }else{
                        Modifier
                    }

                    Icon(
                        imageVector = ImageVector.vectorResource(dailyReward),
                        contentDescription = "毎日無料",
                        modifier = modifier,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * The sample sets both a limited-time free period and a daily video reward status. Which badge
 * appears depends on the model's isLimitedTimeFree and isFirstTimeFree values, because the reward
 * icon is reached only when both are false.
 */
@MultiDevicePreviews
@Composable
fun ComicStockListItemPreview() {
    ComicStockListItem(
        comicStock = ComicStockModel.of(
            comicId = "0",
            code = "",
            thumbnail = "https://deliver.cdn.nicomanga.jp/thumb/mg_thumb/8943992q?1550655281",
            title = "戦勇",
            isUp = true,
            hasUnReadEpisode = true,
            isCwOriginal = true,
            isFirstTimeFree = false,
            limitedTimeFreePeriod = LimitedTimeFreePeriod.of(
                startAt = DateUtils.isoStringToDateTime(isoString = "2023-12-01T00:00:00Z"),
                endAt = DateUtils.isoStringToDateTime(isoString = "2023-12-31T23:59:59Z")
            ),
            updateTime = DateUtils.isoStringToDateTime(isoString = "2023-12-01T00:00:00Z"),
            comicLabels = emptyList(),
            readingDirectionModel = ReadingDirectionModel.LEFT_TO_RIGHT,
            currentDailyRewardStatus = DailyRewardStatusModel.DailyVideoRewardAvailable
        ),
        onComicClicked = {}
    )
}

/**
 * Lays out the status line in one of two forms, depending on hasUnReadEpisode. Both forms draw the
 * date only when updateTime is non-null.
 */
@Composable
fun UpdateTimeText(comicStock: ComicStockModel) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With unread episodes, an alert-coloured unread label comes first. If updateTime is null,
        // that label is the only text on the line.
        if (comicStock.hasUnReadEpisode) {
            Text(
                text = stringResource(id = R.string.my_comic_follow_unread),
                modifier = Modifier.padding(end = CWTheme.dim.space4dp),
                style = CWTheme.typography.noteS.copy(
                    color = CWTheme.colorScheme.textAlert
                )
            )
            // The year, month and day fields are passed as separate format arguments. The date
            // uses the enNoteS style, while the surrounding labels use noteS.
            comicStock.updateTime?.let { updateTime ->
                Text(
                    text = stringResource(
                        id = R.string.date_format_year_month_day,
                        updateTime.year,
                        updateTime.month,
                        updateTime.day
                    ),
                    modifier = Modifier.padding(end = CWTheme.dim.space4dp),
                    style = CWTheme.typography.enNoteS.copy(
                        color = CWTheme.colorScheme.textDescription
                    )
                )
                // In the unread form, the updated-time label follows the date.
                Text(
                    text = stringResource(id = R.string.my_comic_follow_updated_time),
                    style = CWTheme.typography.noteS.copy(
                        color = CWTheme.colorScheme.textDescription
                    )
                )
            }
        } else {
            // Without unread episodes, the next-update label comes before the date, the reverse of
            // the unread order. A null updateTime leaves this Row empty.
            comicStock.updateTime?.let { updateTime ->
                Text(
                    text = stringResource(id = R.string.my_comic_follow_next_update_time),
                    modifier = Modifier.padding(end = CWTheme.dim.space4dp),
                    style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textDescription)
                )
                // The date is the last element here, so it has no end padding.
                Text(
                    text = stringResource(
                        id = R.string.date_format_year_month_day,
                        updateTime.year,
                        updateTime.month,
                        updateTime.day
                    ),
                    style = CWTheme.typography.enNoteS.copy(
                        color = CWTheme.colorScheme.textDescription
                    )
                )
            }
        }
    }
}
