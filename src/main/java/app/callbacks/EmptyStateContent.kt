/*
 * Draws a clickable row made of a help icon followed by underlined note-style text taken from the
 * search-not-found string resource. A tap anywhere on the row calls the caller's callback. Because
 * it is an extension on ColumnScope, it can only be placed inside a Column.
 */
package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun ColumnScope.EmptyStateContent(
    onButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable(
            onClick = { onButtonClick() }
        ),
        verticalAlignment = Alignment.CenterVertically // 縦方向の中央揃え
    ) {
        Icon(
            painter = painterResource(R.drawable.help_icon),
            contentDescription = "help",
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(R.string.search_not_found_comic),
            style = CWTheme.typography.noteL.copy(color = CWTheme.colorScheme.textDescription),
            textDecoration = TextDecoration.Underline,
        )
    }
}
