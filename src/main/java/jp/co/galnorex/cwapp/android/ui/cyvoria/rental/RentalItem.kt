/*
 * Renders one rented episode as a clickable row: cover thumbnail, comic title over episode title,
 * and a right-aligned expiry block. All displayed data comes from a single
 * RentalEpisodeHeadLineModel, and the only outward effect is the onClicked callback fired from the
 * outer Box. The background color follows the model's view-restriction flag. The expiry text is
 * chosen from the remaining time's unit, or falls back to R.string.finish when there is no
 * remaining time. Two previews feed sample models, one without and one with a remaining time, so
 * both expiry branches can be seen.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.thumbnail.EpisodeCover
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ContentRemainingTime
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.util.DateTimeUnit
import jp.co.galnorex.cwapp.util.Duration

/**
 * The caller's modifier goes only on the outer Box, so any size or padding it adds also wraps the
 * background and the touch area.
 */
@Composable
fun RentalItem(
    modifier: Modifier = Modifier,
    episode: RentalEpisodeHeadLineModel,
    onClicked: () -> Unit
) {
    // Only isViewRestricted affects the color: readItemBg when it is true, white otherwise.
    val backgroundColor =
        if (episode.isViewRestricted) {
            CWTheme.colorScheme.readItemBg
        } else {
            CWTheme.colorScheme.white
        }

    // Background and clickable sit on the Box, so the whole item, including the Row's padding, is
    // colored and can be tapped.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .clickable { onClicked() }
    ) {
        // The fixed 88.dp height includes the vertical padding, so content cannot make the row
        // taller. The one-line limits on the titles below keep the text inside that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .padding(
                    start = CWTheme.dim.space16dp,
                    top = CWTheme.dim.space12dp,
                    end = CWTheme.dim.space12dp,
                    bottom = CWTheme.dim.space12dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EpisodeCover(episode.thumbnail)

            Spacer(Modifier.width(CWTheme.dim.space16dp))

            // weight(1f) gives the title column only the width left after the cover, spacers and
            // expiry column. Long titles are cut off with an ellipsis instead of pushing the
            // expiry text out of the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = episode.comicTitle,
                    style = CWTheme.typography.noteS.copy(
                        color = CWTheme.colorScheme.textDescription,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = episode.title,
                    modifier = Modifier
                        .padding(top = CWTheme.dim.space4dp),
                    style = CWTheme.typography.headlineXS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Spacer(Modifier.width(CWTheme.dim.space8dp))

            // 有効期限
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = stringResource(R.string.my_comic_expire_at_text),
                    style = CWTheme.typography.noteS.copy(
                        color = CWTheme.colorScheme.textDescription,
                    ),
                )

                // stringResource never returns null, so the elvis fallback is used only when
                // remainingTime itself is null. For example, a remaining time in unit Hour with
                // value 5 is formatted with the hours string and 5 as its argument.
                val expireAtText =
                    episode.remainingTime?.run {
                        // This when is an expression with no else branch, so it must cover every
                        // DateTimeUnit case. A new unit will not compile until a branch and a
                        // matching format string are added here.
                        when (dateTimeUnit) {
                            DateTimeUnit.Day -> stringResource(
                                R.string.my_comic_expire_at_format_duration_days, value
                            )
                            DateTimeUnit.Hour -> stringResource(
                                R.string.my_comic_expire_at_format_duration_hours, value
                            )
                            DateTimeUnit.Minute -> stringResource(
                                R.string.my_comic_expire_at_format_duration_minutes, value
                            )
                        }
                    } ?: stringResource(R.string.finish)

                Text(
                    text = expireAtText,
                    style = CWTheme.typography.noteS.copy(
                        color = CWTheme.colorScheme.textDescription,
                    ),
                )
            }
        }
    }
}

/**
 * remainingTime is null here, so the preview shows the finish fallback. The long
 * repeated-character titles show the single-line ellipsis.
 */
@Composable
@Preview
fun RentalItemPreview() {
    RentalItem(
        episode = RentalEpisodeHeadLineModel.of(
            "123",
            "test",
            "https://images.example/dummy/label/label_header.png",
            "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
            "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
            "2021-09-01T00:00:00Z",
            null,
            AvailableReadingMethodModel.AlreadyAvailable,
            "KC_002082_S",
            "KC_0020820005600011_E",
        ),
        onClicked = {}
    )
}

/**
 * A ContentRemainingTime is supplied here, so the preview renders one of the unit-specific expiry
 * strings instead of the fallback.
 */
@Composable
@Preview
fun RentalItemPreviewHasRemainigTime() {
    RentalItem(
        episode = RentalEpisodeHeadLineModel.of(
            "123",
            "test",
            "https://images.example/dummy/label/label_header.png",
            "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
            "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
            "2021-09-01T00:00:00Z",
            ContentRemainingTime.of(
                Duration(0, 24, 0)
            ),
            AvailableReadingMethodModel.FirstTimeFree(EpisodeDuration.of(24)),
            "KC_002082_S",
            "KC_0020820005600011_E",
        ),
        onClicked = {}
    )
}
