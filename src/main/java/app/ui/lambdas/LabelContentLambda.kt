/*
 * Shows either a free-limited label or a search-result title from the same text. The choice is
 * made by mode: 0 gives the label, and any other value gives the title.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.FreeLimitedLabel
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.SearchResultTopBarTitleContent

internal class LabelContentLambda(private val mode: Int, private val text: String) {
    @Composable
    operator fun invoke() {
        when(mode) {
            0 -> {
                FreeLimitedLabel(
                    text = text
                )
            }
            else -> {
                SearchResultTopBarTitleContent(text)
            }
        }
    }
}
