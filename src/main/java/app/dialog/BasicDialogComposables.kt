/*
 * Holds composable extension functions for dialog content slots: two BoxScope extensions that draw
 * nothing, and one ColumnScope extension that shows a fixed text.
 */
package app.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// このファイルはBasicDialogのcontentラムダcomposableを収容する
// BasicDialogComposables.Content   — 空の BoxScope ラムダ
// BasicDialogComposables.Separator — 空の BoxScope ラムダ
// BasicDialogComposables.TestContent — テスト文言を表示する ColumnScope ラムダ
internal class BasicDialogComposables {

    companion object {

        @Composable
        fun BoxScope.Content() {
        }

        @Composable
        fun BoxScope.Separator() {
        }

        @Composable
        fun ColumnScope.TestContent() {
            // The text is emitted straight into the calling column, so it stacks with that
            // column's other children.
            Text("テストテストテスト")
        }
    }
}
