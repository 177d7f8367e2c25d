/*
 * Wraps one of three composable calls behind a single invokable object. The kind value picks the
 * call, and the untyped content is cast to what that branch needs. Kind 0 gives OpenButton a click
 * callback. Kind 1 shows content as tab text. Any other kind hands content to CyvoRiaTab as a page
 * callback.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.cyvoria.CyvoRiaTab

class ComicTabComposableLambda(
    private val index: Int,
    private val content: Any,
    private val selectedIndex: Int,
    private val kind: Int,
) {
    /**
     * Always builds the text-label case, storing the title as content and fixing kind at 1.
     */
    constructor(title: String, index: Int, selectedIndex: Int) : this(index, title, selectedIndex, 1)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> OpenButton(
                count = index,
                onClicked = content as () -> Unit,
            )
            1 -> {
                // Text for the selected tab uses textBody and other tabs use textDescription. For
                // example, with selectedIndex 2, index 2 gets textBody and index 3 gets
                // textDescription.
                val style = if (index == selectedIndex) {
                    CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textBody)
                } else {
                    CWTheme.typography.labelM.copy(color = CWTheme.colorScheme.textDescription)
                }
                Text(
                    text = content as String,
                    style = style,
                )
            }
            else -> CyvoRiaTab(
                intPage = index,
                onTabSelected = content as (Int) -> Unit,
            )
        }
    }
}
