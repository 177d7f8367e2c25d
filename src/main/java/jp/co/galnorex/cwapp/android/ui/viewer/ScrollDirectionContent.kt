/*
 * Captures the arguments for ScrollDirection in a composable lambda object; invoking it forwards
 * reverse, readingDirection and modifier unchanged.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

class ScrollDirectionContent(
    private val reverse: Boolean,
    private val readingDirection: ReadingDirectionModel,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScrollDirection(reverse, readingDirection, modifier)
    }
}
