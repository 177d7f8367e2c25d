/*
 * Draws the header above an episode list: a bar with the formatted episode count on the left and
 * two clickable sort labels on the right, optionally followed by a scrollable tab row. The
 * composable keeps no state of its own. The sort order, the page list and the pager state all come
 * from the caller. Clicks only invoke the callbacks, so the caller must pass a new sortOrder for
 * the highlighted label to change. A preview function renders the header with mock pages.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.episodesPageModelListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel

/**
 * Stateless header whose sort labels and tabs report clicks through the callbacks; the tab
 * callback receives an Int from the tab row.
 */
@Composable
fun EpisodeListHeader(
    modifier: Modifier = Modifier,
    episodeCount: Int,
    sortOrder: EpisodeSortOrderModel,
    pages: List<EpisodesPageModel>,
    showTabs: Boolean,
    pagerState: PagerState,
    onSortAscClicked: () -> Unit,
    onSortDescClicked: () -> Unit,
    onTabClicked: (Int) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(CWTheme.colorScheme.backgroundPrimary)
                .padding(horizontal = CWTheme.dim.space16dp, vertical = CWTheme.dim.space8dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label matching the current order gets textBody and the other gets textEnabled;
            // for example, ASC gives the ascending label textBody and the descending label
            // textEnabled.
            val colorAsc = if (sortOrder == EpisodeSortOrderModel.ASC) {
                CWTheme.colorScheme.textBody
            } else {
                CWTheme.colorScheme.textEnabled
            }
            // Any order other than ASC falls to the else branch, so the descending label is shown
            // as selected.
            val colorDesc = if (sortOrder == EpisodeSortOrderModel.ASC) {
                CWTheme.colorScheme.textEnabled
            } else {
                CWTheme.colorScheme.textBody
            }
            // The count is inserted into a formatted string resource, so the wording around the
            // number comes from resources.
            Text(
                text = stringResource(R.string.episodes_count, episodeCount),
                style = CWTheme.typography.bodyS.copy(color = CWTheme.colorScheme.textBody),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding is applied before clickable, so the 8dp gap before the divider lies
                // outside the tappable area.
                Text(
                    modifier = Modifier
                        .padding(
                            end = CWTheme.dim.space8dp,
                        )
                        .clickable { onSortAscClicked() },
                    text = stringResource(R.string.episode_list_sort_asc),
                    style = CWTheme.typography.enLabelM.copy(
                        color = colorAsc,
                    ),
                )
                // Fixed 16dp divider between the two sort labels, independent of text height.
                VerticalDivider(
                    modifier = Modifier.height(16.dp),
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.borderDivider,
                )
                Text(
                    modifier = Modifier
                        .padding(
                            start = CWTheme.dim.space8dp,
                        )
                        .clickable { onSortDescClicked() },
                    text = stringResource(R.string.episode_list_sort_desc),
                    style = CWTheme.typography.enLabelM.copy(color = colorDesc),
                )
            }
        }
        // When showTabs is false, pages and pagerState go unused and only the sort bar is drawn.
        if (showTabs) {
            EpisodeListScrollableTabRow(
                pages = pages,
                pagerState = pagerState,
                onTabClicked = onTabClicked,
            )
        }
    }
}

@MultiDevicePreviews
@Composable
fun EpisodeListHeaderPreview() {
    // Preview with 100 episodes, ascending order and tabs shown; rememberPagerState gets a page
    // count of 0.
    EpisodeListHeader(
        episodeCount = 100,
        sortOrder = EpisodeSortOrderModel.ASC,
        pages = episodesPageModelListPreview(),
        showTabs = true,
        pagerState = rememberPagerState { 0 },
        onSortAscClicked = {},
        onSortDescClicked = {},
        onTabClicked = {},
    )
}
