/*
 * Renders a label's notice section: a filled headline with a see-more callback, followed by at
 * most four notices separated by dividers. The headline receives the full notice count together
 * with the cap, while only the first four notices are drawn. Taps are forwarded unchanged through
 * onClicked and onSeeMoreClicked. A preview composable renders the section with mock headlines.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.Notice
import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicLabelAnnouncementHeadLineListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * One cap serves both to truncate the list and as the visible count given to the headline, so the
 * two stay consistent.
 */
private const val MAX_ITEM_COUNT = 4

/**
 *  作品ラベルのお知らせセクションのComposable。
 *  @param notices [ImmutableList]<[ComicLabelAnnouncementHeadLine]> - 表示するお知らせデータ
 *  @param modifier [Modifier] - Modifier
 *  @param onClicked (ComicLabelAnnouncementHeadLine)->Unit - お知らせ選択時のコールバック
 *  @param onSeeMoreClicked () -> Unit - もっと見る選択時のコールバック
 */
@Composable
fun LabelNotice(
    notices: ImmutableList<ComicLabelAnnouncementHeadLine>,
    modifier: Modifier = Modifier,
    onClicked: (ComicLabelAnnouncementHeadLine) -> Unit,
    onSeeMoreClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // count is the untruncated size, so 6 notices give count 6 with visibleCount 4.
        SeeMoreHeadline(
            modifier = Modifier
                .background(CWTheme.colorScheme.blackFill)
                .padding(
                    start = CWTheme.dim.space16dp,
                    end = CWTheme.dim.space12dp,
                    top = CWTheme.dim.space16dp,
                    bottom = CWTheme.dim.space16dp
                ),
            title = stringResource(R.string.label_notice_header),
            count = notices.size,
            visibleCount = MAX_ITEM_COUNT,
            color = CWTheme.colorScheme.textOnFill,
            onSeeMoreClicked = onSeeMoreClicked
        )

        // take returns the whole list when it has four or fewer items, and an empty list draws
        // only the headline.
        val showNotice = notices.take(MAX_ITEM_COUNT)
        showNotice.forEachIndexed { i, item ->
            Notice(
                notice = item,
                onClicked = onClicked
            )
            // Dividers go only between items: with three notices, indices 0 and 1 get one and
            // index 2 does not.
            if (i != showNotice.lastIndex) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.borderDivider
                )
            }
        }
    }
}

/**
 * Preview only, and both callbacks are no-ops.
 */
@MultiDevicePreviews
@Composable
fun LabelNoticePreview() {
    LabelNotice(
        notices = comicLabelAnnouncementHeadLineListPreview().toImmutableList(),
        onClicked = {},
        onSeeMoreClicked = {}
    )
}
