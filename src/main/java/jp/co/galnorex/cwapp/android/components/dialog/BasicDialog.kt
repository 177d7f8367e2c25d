/*
 * Wraps caller-supplied slots in a dialog that stacks an error area, the main content and an
 * optional bottom area in one column. Flags choose whether the error area is centered and whether
 * the bottom area appears. Only that bottom area calls onCancelClicked, so with hasBottom false
 * the content must provide its own way to close.
 */
package jp.co.galnorex.cwapp.android.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

@Preview(showSystemUi = true)
@Composable
fun BaseDialogPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        BasicDialog(
            onCancelClicked = {},
            error = {},
            content = {}
        )
    }
}

@Composable
fun BasicDialog(
    modifier: Modifier = Modifier,
    onCancelClicked: () -> Unit,
    hasCenter: Boolean = false,
    hasBottom: Boolean = false,
    error: @Composable BoxScope.() -> Unit,
    bottomContent: (@Composable BoxScope.() -> Unit)? = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // Dismissing by tapping outside or pressing back does nothing; closing goes through onCancelClicked.
    Dialog(
        onDismissRequest = {},
    ) {
        Column(modifier = modifier) {
            // The full-width box lets hasCenter center the error slot horizontally instead of
            // pinning it to the top start.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (hasCenter) Alignment.Center else Alignment.TopStart,
            ) {
                error()
            }
            content()
            if (hasBottom) {
                // The whole full-width area is the tap target for onCancelClicked, even when
                // bottomContent is null and draws nothing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onCancelClicked),
                ) {
                    bottomContent?.invoke(this)
                }
            }
        }
    }
}
