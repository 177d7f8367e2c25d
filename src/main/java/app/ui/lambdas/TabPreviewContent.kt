/*
 * Preview content that lays out one CommonTab per title, with the first title always selected and
 * a no-op click handler, so tabs can be shown without real behavior.
 */
package app.ui.lambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.CommonTab

/**
 * タブプレビュー用コンテンツクラス
 */
internal class TabPreviewContent(
    private val titles: List<String>,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // kind 0 wires the tabs to NOOP_FIRST and any other value to NOOP_SECOND; the layout is
        // otherwise the same.
        when (kind) {
            0 -> {
                titles.forEachIndexed { index, title ->
                    CommonTab(
                        selected = index == 0,
                        onClick = NoOpAction.NOOP_FIRST,
                        content = { Text(text = title) }
                    )
                }
            }

            else -> {
                titles.forEachIndexed { index, title ->
                    CommonTab(
                        selected = index == 0,
                        onClick = NoOpAction.NOOP_SECOND,
                        content = { Text(text = title) }
                    )
                }
            }
        }
    }
}
