/*
 * Renders a section of comic labels: a headline built from a string resource and the full label
 * count, followed by a flow row of at most the first twelve labels. Both click callbacks are
 * passed straight through, so the caller decides what a click does, and a preview renders the
 * section with mock data.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.comicLabelHeadLineListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Shared by the headline's visibleCount and the take() below, so with 20 labels the headline gets
 * count 20 and visibleCount 12 while only 12 labels are passed on.
 */
const val MAX_DISPLAY_COUNT = 12
const val MAX_ITEM_PER_ROW = 4

@Composable
fun LimitedLabelListWithHeader(
    labels: ImmutableList<ComicLabelHeadLineModel>,
    @StringRes headerRes: Int,
    onMoreClicked: () -> Unit,
    onLabelClicked: (ComicLabelHeadLineModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(
                start = CWTheme.dim.space16dp,
                top = CWTheme.dim.space24dp,
                end = CWTheme.dim.space16dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {
        SeeMoreHeadline(
            title = stringResource(id = headerRes),
            count = labels.size,
            visibleCount = MAX_DISPLAY_COUNT,
            onSeeMoreClicked = onMoreClicked
        )
        // take() returns all labels when there are twelve or fewer, so short lists pass through
        // unchanged.
        LabelListFlowRow(
            labelList = labels.take(MAX_DISPLAY_COUNT),
            modifier = Modifier.padding(top = CWTheme.dim.space24dp),
            onLabelClicked = { onLabelClicked(it) }
        )
    }
}

/**
 * Uses the home label header string and no-op callbacks, so clicks in the preview do nothing.
 */
@MultiDevicePreviews
@Composable
fun LabelListItemsPreview() {
    LimitedLabelListWithHeader(
        labels = comicLabelHeadLineListPreview().toImmutableList(),
        headerRes = R.string.home_label_header,
        onMoreClicked = {},
        onLabelClicked = {}
    )
}
