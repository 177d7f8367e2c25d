/*
 * Renders a list of authors as one ellipsized line of text, attaching each author's role either
 * after the name in parentheses or before it with a colon.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.AuthorModel

@Composable
fun Authors(authors: List<AuthorModel>, isBrackets: Boolean = false, style: TextStyle = CWTheme.typography.noteM.copy(color = CWTheme.colorScheme.textDescription)) {
    Text(
        text = adjustAuthorsText(authors, isBrackets),
        style = style,
        overflow = TextOverflow.Ellipsis, softWrap = false,
        maxLines = 1,
    )
}

private fun adjustAuthorsText(authors: List<AuthorModel>, isBrackets: Boolean): String {
    val result = mutableListOf<String>()
    authors.forEach {
        // For name "A" and role "Art", brackets mode gives "A(Art)" and the other mode gives
        // "Art:A". A null or blank role leaves just the name.
        val role = if (isBrackets) {
            if (it.role.isNullOrBlank()) "" else "(${it.role})"
        } else {
            if (it.role.isNullOrBlank()) "" else "${it.role}:"
        }
        if (isBrackets) {
            result.add(it.name + role)
        } else {
            result.add(role + it.name)
        }
    }
    // With an empty list the result is an empty string, and with a single author there is no
    // separator.
    return result.joinToString(separator = " / ")
}
