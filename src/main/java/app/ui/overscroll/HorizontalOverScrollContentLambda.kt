/*
 * Captures the overscroll settings at construction and, when invoked in composition, passes them
 * positionally to HorizontalOverScrollContent. Their order here must therefore match that callee's
 * parameter order.
 */
package app.ui.overscroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.viewer.horizontal.overscroll.HorizontalOverScrollContent

class HorizontalOverScrollContentLambda(
    private val enabled: Boolean,
    private val reverse: Boolean,
    private val modifier: Modifier,
    private val contentEnabled: Boolean,
    private val flingEnabled: Boolean
) {
    @Composable
    operator fun invoke() {
        HorizontalOverScrollContent(
            enabled,
            reverse,
            modifier,
            contentEnabled,
            flingEnabled,
        )
    }
}
