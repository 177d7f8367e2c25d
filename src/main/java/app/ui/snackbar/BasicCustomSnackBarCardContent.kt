/*
 * Holds a column body and renders it, when invoked from a ColumnScope, inside a nested padded
 * Column.
 */
package app.ui.snackbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.theme.CWTheme

class BasicCustomSnackBarCardContent(private val content: @Composable ColumnScope.() -> Unit) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The theme's space12dp padding is applied on all four sides, so the body sits inset
        // within the caller's column.
        Column(modifier = Modifier.padding(CWTheme.dim.space12dp)) {
            content()
        }
    }
}
