/*
 * Builds one row of an episode list. The row shows a cover image, then a text column with an
 * optional expiry label, an optional up icon, a one-line title and an optional subtitle, then a
 * status badge on the right, with a divider under the row. EpisodeHeadlineItem lays out the row
 * and hands the right-hand badge to EpisodeItemStatus, which picks a drawable or a remaining-time
 * text from the episode's status. Both functions read the same EpisodeHeadLineModel and keep no
 * state of their own. Two previews pass every EpisodeStatusPreview entry through the row and
 * differ only in the second argument given to the mock builder.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.FreeLimitedLabel
import jp.co.galnorex.cwapp.android.components.thumbnail.EpisodeCover
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.EpisodeStatusPreview
import jp.co.galnorex.cwapp.android.preview.mock.episodeHeadLineModelMock
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.episode.EpisodeStatusModel
import jp.co.galnorex.cwapp.util.DateTimeUnit

/**
 * The caller's modifier and click handler apply only to the Box. The divider is emitted after the
 * Box as a sibling, so in a column it stacks under the row and is never clickable.
 */
@Composable
fun EpisodeHeadlineItem(
    modifier: Modifier = Modifier,
    episode: EpisodeHeadLineModel,
    onClick: (() -> Unit)? = null
) {
    // Clicking is turned off when onClick is null, so rows without a handler get no click
    // handling, and the safe call inside the lambda is never reached in that case.
    Box(
        modifier = modifier
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .composed { this }
    ) {
        // The height is fixed at 88dp with the padding inside it, so the content gets 88 - 12 - 12
        // = 64dp of height. The start inset is 16dp while the end inset is 12dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .padding(
                    start = CWTheme.dim.space16dp,
                    top = CWTheme.dim.space12dp,
                    end = CWTheme.dim.space12dp,
                    bottom = CWTheme.dim.space12dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EpisodeCover(episode.thumbnail)
            Spacer(modifier = Modifier.width(CWTheme.dim.space16dp))
            // weight(1f) gives this column only the width left after the cover, the spacers and
            // the badge. A long title is therefore ellipsized instead of pushing the badge out of
            // the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // Only a LimitedTimeFree status adds the expiry label above the title, and
                // EpisodeItemStatus still shows its own badge for that status. Every other status
                // adds nothing here.
                when (episode.status) {
                    is EpisodeStatusModel.LimitedTimeFree -> {
                        val limitedTimeFree = episode.status as EpisodeStatusModel.LimitedTimeFree
                        // The format arguments are filled in the order month, day, hour, minute.
                        // For example, an end of the 14th of month 3 at 9:05 passes 3, 14, 9, 5,
                        // so the string resource must consume its placeholders in that order.
                        val text = stringResource(
                            id = R.string.episode_list_limited_time_free_expires_at,
                            limitedTimeFree.endAt.month,
                            limitedTimeFree.endAt.day,
                            limitedTimeFree.endAt.hour,
                            limitedTimeFree.endAt.minute
                        )
                        FreeLimitedLabel(text = text)
                    }

                    else -> {}
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The up icon is drawn only when isUp is true. It takes 4dp of end padding so
                    // the title does not touch it.
                    if (episode.isUp) {
                        Icon(
                            modifier = Modifier.padding(end = CWTheme.dim.space4dp),
                            painter = painterResource(id = R.drawable.label_up),
                            contentDescription = "ラベル",
                            tint = Color.Unspecified
                        )
                    }
                    // The title is limited to one line and cut with an ellipsis, which keeps the
                    // row within its fixed height.
                    Text(
                        text = episode.title,
                        modifier = Modifier.padding(vertical = CWTheme.dim.space4dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CWTheme.typography.enBodyM
                            .copy(color = CWTheme.colorScheme.textBody)
                    )
                }

                // When subTitle is null, no second line is emitted and the column holds only the
                // title, plus the label if the status adds one.
                episode.subTitle?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CWTheme.typography.noteS
                            .copy(color = CWTheme.colorScheme.textBody)
                    )
                }
            }
            // An 8dp gap separates the weighted text column from the status badge.
            Spacer(modifier = Modifier.width(CWTheme.dim.space8dp))
            EpisodeItemStatus(
                episode = episode
            )
        }
    }
    HorizontalDivider(
        color = CWTheme.colorScheme.borderDivider,
    )
}

/**
 * The Row's minimum width of 45dp keeps that space reserved even for statuses that fall to the
 * empty else branch. This keeps the weighted text column's width from changing between such rows.
 */
@Composable
fun EpisodeItemStatus(
    episode: EpisodeHeadLineModel,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.widthIn(min = 45.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Copying the status into a local val lets each branch smart-cast it. This is how the
        // Rented branch can read remainingTime without a cast.
        val episodeStatus = episode.status
        when (episodeStatus) {
            is EpisodeStatusModel.Rented -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.my_comic_expire_at_text),
                        style = CWTheme.typography.noteS
                            .copy(color = CWTheme.colorScheme.textDescription)
                    )
                    // This when is used as an expression, so it must cover every DateTimeUnit
                    // case, and a new case would need a branch here. For example, a remaining time
                    // of 3 in Hour uses the hours format with the argument 3.
                    Text(
                        text = when (episodeStatus.remainingTime.dateTimeUnit) {
                            DateTimeUnit.Day -> stringResource(
                                R.string.my_comic_expire_at_format_duration_days,
                                episodeStatus.remainingTime.value
                            )

                            DateTimeUnit.Hour -> stringResource(
                                R.string.my_comic_expire_at_format_duration_hours,
                                episodeStatus.remainingTime.value
                            )

                            DateTimeUnit.Minute -> stringResource(
                                R.string.my_comic_expire_at_format_duration_minutes,
                                episodeStatus.remainingTime.value
                            )
                        },
                        style = CWTheme.typography.noteS
                            .copy(color = CWTheme.colorScheme.textDescription)
                    )
                }
            }

            is EpisodeStatusModel.Free -> {
                // Color.Unspecified is used on every badge icon so each drawable keeps its own
                // colors instead of taking a tint.
                Icon(
                    painter = painterResource(id = R.drawable.free_icon),
                    contentDescription = "無料",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.LimitedTimeFree -> {
                Icon(
                    painter = painterResource(id = R.drawable.limited_free),
                    contentDescription = "今だけ無料",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.FirstTimeFreeAvailable -> {
                Icon(
                    painter = painterResource(id = R.drawable.first_time_free),
                    contentDescription = "初回無料",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.Paid -> {
                Icon(
                    painter = painterResource(id = R.drawable.coin),
                    contentDescription = "通常レンタル",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.PaidAdvance -> {
                Icon(
                    painter = painterResource(id = R.drawable.read_now),
                    contentDescription = "スグ読み",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.DailyRewardAvailable -> {
                Icon(
                    painter = painterResource(id = R.drawable.every_free),
                    contentDescription = "毎日無料",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.DailyVideoRewardAvailable -> {
                Icon(
                    painter = painterResource(id = R.drawable.ad_every_free),
                    contentDescription = "広告で毎日無料",
                    tint = Color.Unspecified
                )
            }

            is EpisodeStatusModel.DailyVideoRewardUnAvailable -> {
                Icon(
                    painter = painterResource(id = R.drawable.every_free_used),
                    contentDescription = "使用済み毎日無料",
                    tint = Color.Unspecified
                )
            }

            else -> {}
        }
    }
}

@MultiDevicePreviews
@Composable
fun EpisodeListPreviewNonRead() {
    // The preview column fills the screen on a white background so the row colors can be checked.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The preview emits one row for each EpisodeStatusPreview entry and passes false and false
        // as the mock's first two arguments. No onClick is given, so these rows are not clickable.
        items(EpisodeStatusPreview.entries) {
            EpisodeHeadlineItem(
                episode = episodeHeadLineModelMock(
                    false,
                    false,
                    it
                ),
            )
        }
    }
}

@MultiDevicePreviews
@Composable
fun EpisodeListPreviewRead() {
    // This is the same layout as EpisodeListPreviewNonRead, repeated so both mock variants can be
    // shown side by side.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // This preview differs from the other only in passing true as the second argument of
        // episodeHeadLineModelMock.
        items(EpisodeStatusPreview.entries) {
            EpisodeHeadlineItem(
                episode = episodeHeadLineModelMock(
                    false,
                    true,
                    it
                ),
            )
        }
    }
}
