/*
 * Renders the comic suggestions shown while searching. Suggestion lays them out in a padded lazy
 * column keyed by comic id, with one-dp dividers between rows, and each row is a SuggestionItem
 * that wraps the shared single-line item and passes clicks on to the caller's callback.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.components.SingleLineItem
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel

@Composable
fun Suggestion(
    suggestionList: List<ComicSimpleLineModel>,
    onSuggestionItemClicked: (ComicSimpleLineModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is 36dp at the top, the theme's 16dp on both sides and none at the bottom.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = CWTheme.dim.space16dp, top = 36.dp,
                end = CWTheme.dim.space16dp, bottom = 0.dp
            )
    ) {
        // Keying rows by comicId lets Compose keep each row's state when the list changes; lazy
        // list keys must be unique, so two suggestions with the same comicId would fail.
        itemsIndexed(suggestionList, key = SearchLambda.suggestionIdInstance) { index, model ->
            SuggestionItem(suggestionItem = model, onItemClicked = onSuggestionItemClicked)
            // No divider after the last suggestion
            if (index != suggestionList.lastIndex) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = CWTheme.colorScheme.tabBar
                )
            }
        }
    }
}

@Composable
fun SuggestionItem(
    suggestionItem: ComicSimpleLineModel,
    onItemClicked: (ComicSimpleLineModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        SingleLineItem(item = suggestionItem) {
            // The modifier given to SuggestionItem is applied to the outer Column and also passed
            // on to the row content.
            SuggestionItemContent(it, modifier, onItemClicked)
        }
    }
}
