/*
 * Holds all seven SeeMoreHeadline arguments from construction, so the headline can be handed
 * around and invoked later as plain no-argument composable content.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import jp.co.galnorex.cwapp.android.components.SeeMoreHeadline

/**
 * Re-invokes [SeeMoreHeadline] with the captured arguments.
 */
class SeeMoreHeadlineLambda(
    private val modifier: Modifier,
    private val text: String,
    private val style: Int,
    private val weight: Int,
    private val color: Color,
    private val onClick: () -> Unit,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are forwarded unchanged, in constructor order.
        SeeMoreHeadline(modifier, text, style, weight, color, onClick, content)
    }
}
