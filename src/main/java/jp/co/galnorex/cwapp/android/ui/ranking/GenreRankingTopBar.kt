/*
 * Shows the ranking title, reusing the bottom navigation's ranking label as its text.
 */
package jp.co.galnorex.cwapp.android.ui.ranking

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R

/**
 * ランキング画面のトップバーのタイトル
 */
@Composable
internal fun GenreRankingTopBar() {
    Text(text = stringResource(R.string.bottom_navigation_ranking))
}
