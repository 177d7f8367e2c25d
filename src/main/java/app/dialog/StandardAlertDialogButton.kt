/*
 * Wraps a TextButton in a callable object, so an instance can be invoked like a composable
 * function to draw a labelled dialog button.
 */
package app.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

// このファイルはStandardAlertDialogのTextButtonラムダcomposableを収容する
// StandardAlertDialogButton — label を表示し、押下で onClick を呼ぶ TextButton
internal class StandardAlertDialogButton {

    @Composable
    operator fun invoke(
        label: String,
        onClick: () -> Unit,
    ) {
        TextButton(onClick = onClick) { Text(label) }
    }
}
