/*
 * Draws a placeholder behind the search field's inner content until any text is entered.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Decoration of the search field: the placeholder shows while the text is empty, under the field
 * itself.
 */
@Composable
internal fun SearchTextContent(
    searchText: String,
    content: @Composable () -> Unit,
) {
    Box(contentAlignment = Alignment.CenterStart) {
        // Only an exactly empty string shows the placeholder, so a single space already hides it.
        // The placeholder is drawn before content, so the field paints on top of it.
        if (searchText.isEmpty()) {
            Text(
                text = stringResource(R.string.search_bar_placeholder),
                style = CWTheme.typography.labelS.copy(color = CWTheme.colorScheme.textDescription),
                maxLines = 1,
            )
        }
        content()
    }
}
