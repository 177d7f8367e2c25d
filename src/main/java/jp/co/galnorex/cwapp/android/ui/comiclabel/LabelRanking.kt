/*
 * Renders a label's daily ranking section: a filled headline bar with fixed text above a ranking
 * list. The ranking data and both click callbacks pass straight through to ComicLabelRankingList,
 * and this composable adds only the header bar.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.list.ComicLabelRankingList
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * 作品ラベルのランキングセクションのComposable。
 * @param ranking [ImmutableList]<[ComicOverviewModel]> - 表示するランキングデータ
 * @param modifier [Modifier] - Modifier
 * @param onComicClicked (ComicOverviewModel) -> Unit - 作品ランキングの作品選択時のコールバック
 * @param onButtonClicked () -> Unit - ランキング一覧表示ボタン選択時のコールバック
 */

@Composable
fun LabelRanking(
    ranking: ImmutableList<ComicOverviewModel>,
    modifier: Modifier = Modifier,
    onComicClicked: (ComicOverviewModel) -> Unit,
    onButtonClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The Box spans the full width so the blackFill background covers the whole header row,
        // not just the area behind the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CWTheme.colorScheme.blackFill)
        ) {
            // The text color comes from copying the headline style, so the on-fill text color is
            // used over the blackFill background.
            Text(
                text = stringResource(R.string.ranking_daily_headline),
                style = CWTheme.typography.headlineS.copy(color = CWTheme.colorScheme.textOnFill),
                modifier = Modifier.padding(CWTheme.dim.space16dp)
            )
        }

        // onButtonClicked is passed on as the list's onSeeMoreClicked, and no limit is applied
        // here, so the list receives the whole ranking.
        ComicLabelRankingList(
            ranking = ranking,
            onComicClicked = onComicClicked,
            onSeeMoreClicked = onButtonClicked
        )
    }
}
