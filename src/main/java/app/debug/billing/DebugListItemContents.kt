/*
 * Fixed composable headlines, kept as values so the debug rows can pass them in directly as
 * headline content.
 */
package app.debug.billing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Headlines of the debug screen's rows.
 */
object DebugListItemContents {
    val tokenItemHeadline: @Composable () -> Unit = { Text(text = "FCMトークン") }
    val userItemHeadline: @Composable () -> Unit = { Text(text = "ユーザーデータ") }
}
