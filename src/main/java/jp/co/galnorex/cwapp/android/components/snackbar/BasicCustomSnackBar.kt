/*
 * Wraps caller content in a Card styled with Material 3 snackbar shape and colors, centered
 * horizontally in a Column. The caller's modifier comes first, then theme spacing on the sides and
 * bottom, then full width with a 600 dp maximum.
 */
package jp.co.galnorex.cwapp.android.components.snackbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * The content lambda runs inside the Card's ColumnScope, so its children stack vertically on the
 * snackbar background.
 */
@Composable
fun BasicCustomSnackBar(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The passed modifier reaches only the Card, not the outer Column.
        Card(
            modifier = modifier
                .padding(horizontal = CWTheme.dim.space12dp)
                .padding(bottom = CWTheme.dim.space24dp)
                .fillMaxWidth()
                .widthIn(max = 600.dp),
            shape = SnackbarDefaults.shape,
            colors =
                CardDefaults.cardColors(
                    containerColor = SnackbarDefaults.color,
                    contentColor = SnackbarDefaults.contentColor
                ),
            content = content
        )
    }
}
