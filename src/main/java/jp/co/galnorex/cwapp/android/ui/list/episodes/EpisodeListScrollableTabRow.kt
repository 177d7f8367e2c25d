/*
 * Shows a horizontally scrollable row of tabs, one per episode page range, each labelled with
 * one-based episode numbers. EpisodeListScrollableTabRow walks the pages and hands each one to
 * EpisodeTab together with the shared PagerState, so the highlight follows the pager's current
 * page. A tap only reports the tab index through onTabClicked, and the caller must move the pager
 * itself. A preview composes the row with mock pages.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.preview.mock.episodesPageModelListPreview
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel

/**
 * エピソードリストのページを切り替えるタブを表示するコンポーネント
 *
 * @param pages 対象エピソードリストの情報
 * @param pagerState ページの状態
 * @param onTabClicked タブをクリックした場合に呼ばれるコールバック
 */
@Composable
fun EpisodeListScrollableTabRow(
    modifier: Modifier = Modifier,
    pages: List<EpisodesPageModel>,
    pagerState: PagerState,
    onTabClicked: (Int) -> Unit,
) {
    // selectedTabIndex is read from the pager, so the row's selection changes when the pager
    // moves. The indicator and divider are empty, so a selected tab is shown only by its own
    // background and text style.
    ScrollableTabRow(
        modifier = modifier.fillMaxWidth(),
        selectedTabIndex = pagerState.currentPage,
        containerColor = CWTheme.colorScheme.backgroundPrimary,
        edgePadding = CWTheme.dim.space16dp,
        indicator = { },
        divider = { },
        tabs = {
            pages.forEachIndexed { index, episodesPageModel ->
                EpisodeTab(
                    pagerState = pagerState,
                    index = index,
                    episodesPageModel = episodesPageModel,
                    onTabClicked = { onTabClicked(index) },
                )
            }
        },
    )
}

@MultiDevicePreviews
@Composable
fun EpisodeListScrollableTabRowPreview() {
    val pages = episodesPageModelListPreview()
    // The pageCount lambda reads pages.size, so the preview pager has exactly one page per tab.
    val pagerState = rememberPagerState(
        pageCount = { pages.size },
    )

    EpisodeListScrollableTabRow(
        pages = pages,
        pagerState = pagerState,
        onTabClicked = { },
    )
}

@Composable
fun EpisodeTab(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    index: Int,
    episodesPageModel: EpisodesPageModel,
    onTabClicked: () -> Unit,
) {
    // The modifier order matters: padding comes before background and clickable, so the padding
    // stays outside both the rounded fill and the tap area. The first tab has no start padding,
    // and every later tab is spaced 8dp from the one before it.
    Column(
        modifier = modifier
            .widthIn(min = 57.dp)
            .padding(
                start = if (index == 0) 0.dp else CWTheme.dim.space8dp,
                bottom = 5.dp,
            )
            .background(
                color = if (pagerState.currentPage == index) {
                    CWTheme.colorScheme.blackFill
                } else {
                    CWTheme.colorScheme.bgBase
                },
                shape = CWTheme.shapes.rounded,
            )
            .clickable { onTabClicked() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label adds 1 to both ends of the range, so first 0 and last 49 give "1-50".
        val firstNumber = episodesPageModel.first + 1
        val lastNumber = episodesPageModel.last + 1
        // The text style is chosen with the same currentPage == index test as the background, so
        // the text and fill change together.
        val titleStyle = if (pagerState.currentPage == index) {
            CWTheme.typography.labelM.copy(
                color = CWTheme.colorScheme.textOnFill,
            )
        } else {
            CWTheme.typography.noteM.copy(
                color = CWTheme.colorScheme.textBody,
            )
        }

        Text(
            modifier = Modifier.padding(
                horizontal = CWTheme.dim.space12dp,
                vertical = CWTheme.dim.space8dp,
            ),
            text = "$firstNumber-$lastNumber",
            style = titleStyle,
        )
    }
}
