/*
 * Draws one row of a comic list in Compose: a cover with an optional rank, a text column with a
 * limited-time-free date label, the title and the authors, and a narrow right-hand slot holding at
 * most one free-reading icon. The whole row is clickable and passes taps to the caller's callback.
 * The preview function builds a sample model with five authors and a free period, so that every
 * text element shows.
 */
package jp.co.galnorex.cwapp.android.components.list.item

import androidx.compose.foundation.background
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.Authors
import jp.co.galnorex.cwapp.android.components.FreeLimitedLabel
import jp.co.galnorex.cwapp.android.components.UpTitleText
import jp.co.galnorex.cwapp.android.components.thumbnail.ComicCover
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.AuthorModel
import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.LimitedTimeFreePeriod
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.util.DateUtils

/**
 * マンガ一覧のリスト
 *
 * @param comicOverView　Comicのドメインモデル
 * @param onComicClicked アイテムがクリックされた時のコールバック
 * @param modifier コンポーネントのModifier
 * @param rank 順位
 */
@Composable
fun ComicOverviewListItem(
    comicOverView: ComicOverviewModel,
    onComicClicked: () -> Unit,
    modifier: Modifier = Modifier,
    rank: Int? = null,
) {
    // Ranked rows get more bottom space: rank = 3 gives 16dp, while rank = null gives 12dp.
    val bottomPadding = if (rank != null) CWTheme.dim.space16dp else CWTheme.dim.space12dp

    // The click handler sits on the outer row, so taps anywhere in the row, padding included, call
    // onComicClicked.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onComicClicked() },
        horizontalArrangement = Arrangement.Start,
    ) {
        // The fixed 140dp height includes the padding, so the cover and text get 140dp minus the
        // top and bottom padding, for example 140 − 12 − 12 = 116dp on an unranked row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .padding(
                    start = CWTheme.dim.space16dp,
                    top = CWTheme.dim.space12dp,
                    end = CWTheme.dim.space16dp,
                    bottom = bottomPadding,
                ),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The rank is passed through unchanged, so unranked lists give ComicCover a null
            // ranking.
            ComicCover(
                imageUrl = comicOverView.thumbnail,
                ranking = rank,
                isCwOriginal = comicOverView.isCwOriginal,
            )
            // weight(1f) gives this column whatever width the cover and the icon slot leave, so a
            // long title narrows the text instead of pushing the icon off the row.
            Column(
                modifier = Modifier
                    .padding(start = CWTheme.dim.space16dp)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The label is drawn only when a period exists. The format gets four arguments in
                // order: start month, start day, end month and end day. The top padding below is
                // keyed on isLimitedTimeFree, not on whether this period is null.
                comicOverView.limitedTimeFreePeriod?.let {
                    FreeLimitedLabel(
                        stringResource(
                            R.string.date_format_limited_time_free_expires_at,
                            it.startAt.month, it.startAt.day, it.endAt.month, it.endAt.day,
                        )
                    )
                }
                // 4dp of space separates the title from the free label above it, and there is none
                // when the comic is not limited-time free.
                Row(
                    modifier = Modifier.padding(
                        // 期間限定無料文言とのスペース
                        top = if (comicOverView.isLimitedTimeFree) CWTheme.dim.space4dp else 0.dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    UpTitleText(
                        showLabel = comicOverView.isUp,
                        title = comicOverView.title,
                    )
                }
                Authors(comicOverView.authors, true)
            }
            // The 30dp minimum width keeps this slot reserved even when no icon is drawn, so the
            // text column has the same width from row to row. The icon sits at the bottom centre
            // of the slot.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(min = 30.dp),
                contentAlignment = Alignment.BottomCenter,
            )
            {
                // The branches set a priority: limited-time free wins over first-time free, which
                // wins over daily reward, and at most one icon is drawn. Color.Unspecified keeps
                // each drawable's own colours instead of tinting them.
                if (comicOverView.isLimitedTimeFree) {
                    Icon(
                        painterResource(R.drawable.limited_free),
                        contentDescription = "今だけ無料",
                        tint = Color.Unspecified,
                    )
                } else if (comicOverView.isFirstTimeFree) {
                    Icon(
                        painterResource(R.drawable.first_time_free),
                        contentDescription = "初回無料",
                        tint = Color.Unspecified,
                    )
                } else if (comicOverView.isDailyReward) {
                    Icon(
                        painterResource(R.drawable.every_free),
                        contentDescription = "毎日無料",
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}

/**
 * Preview only; it renders the row on the primary background colour so the layout can be checked
 * across devices.
 */
@MultiDevicePreviews
@Composable
fun ComicOverviewListItemPreview() {
    Column(
        modifier = Modifier.background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
    ) {
        // The same author id appears five times with different role texts, one of them with no
        // role, to show how Authors lays out a long author list.
        val authors = arrayOf(
            AuthorModel.of("1C7D3EA4-F864-48B9-A5C1-52C990731285", "春原ロビンソン"),
            AuthorModel.of("1C7D3EA4-F864-48B9-A5C1-52C990731285", "春原ロビンソン", "漫画"),
            AuthorModel.of("1C7D3EA4-F864-48B9-A5C1-52C990731285", "春原ロビンソン", "原案"),
            AuthorModel.of("1C7D3EA4-F864-48B9-A5C1-52C990731285", "春原ロビンソン"),
            AuthorModel.of("1C7D3EA4-F864-48B9-A5C1-52C990731285", "春原ロビンソン"),
        ).toList()
        // isUp = true turns on the title label, and the November to December period fills the free
        // label, so the preview shows every optional text part.
        ComicOverviewListItem(
            comicOverView = ComicOverviewModel.of(
                comicId = "000",
                code = "",
                thumbnail = "https://placehold.jp/150x150.png",
                title = "タイトル",
                isCwOriginal = true,
                authors = authors,
                isFirstTimeFree = false,
                isDailyReward = true,
                limitedTimeFreePeriod = LimitedTimeFreePeriod.of(
                    DateUtils.isoStringToDateTime("2023-11-01T00:00:00Z"),
                    DateUtils.isoStringToDateTime("2023-12-01T00:00:00Z"),
                ),
                comicLabels = listOf(
                    ComicLabelTitleModel.of("", "レーベル名"),
                ),
                readingDirectionModel = ReadingDirectionModel.LEFT_TO_RIGHT,
                isUp = true,
            ),
            onComicClicked = {},
        )
    }
}
