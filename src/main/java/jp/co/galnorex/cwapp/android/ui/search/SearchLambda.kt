/*
 * Holds the search screen's heading and the key functions for its lazy lists. SearchTitle shows
 * the search navigation label as a headline, and SearchLambda takes the list item as its second
 * argument and returns its id.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel

@Composable
internal fun SearchTitle() {
    Text(
        text = stringResource(id = R.string.bottom_navigation_search),
        style = CWTheme.typography.headlineS.copy(color = CWTheme.colorScheme.textBody)
    )
}

// List key lambdas; [kind] selects which item type the key is taken from.
internal class SearchLambda private constructor(private val kind: Int) : Function2<Any, Any, Any> {
    /**
     * Only kind 1 reads a history id; every other kind, including suggestionIdInstance with kind
     * 2, treats the item as a comic and returns its comicId, and a wrong item type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        1 -> (p2 as SearchHistoryModel).id
        else -> (p2 as ComicSimpleLineModel).comicId
    }

    companion object {
        val historyIdInstance = SearchLambda(1)
        val suggestionIdInstance = SearchLambda(2)
    }
}
