/*
 * Draws the heading above the comic-name suggestions as one themed label, left-aligned across the
 * full width.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun SuggestionLabel(
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        // As the only child with weight 1f, the text takes the whole row width, and a long label
        // wraps within it.
        Text(
            text = stringResource(R.string.search_comics_name),
            modifier = modifier.weight(1f),
            style = CWTheme.typography.labelS.copy(
                color = CWTheme.colorScheme.textBody,
            ),
        )
    }
}
