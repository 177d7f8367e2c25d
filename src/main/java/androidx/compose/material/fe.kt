/*
 * Re-runs one of two tab composables with the arguments it captured: variant 0 calls Tab_EVJuX4I,
 * and any other variant calls Tab_bogVsAg. The two public constructors differ only in where the
 * interaction source sits among the parameters. That position alone selects the variant, so
 * swapping arguments at a call site changes which tab gets restarted.
 */
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Tab_bogVsAg
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda for the Material or Material3 tab, chosen by [variant].
class fe private constructor(
    val variant: Int,
    val selected: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val activeText: Long,
    val inActiveText: Long,
    val interactionSource: MutableInteractionSource,
    val content: @Composable (RowScope.() -> Unit),
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Putting the interaction source before the two colors selects variant 0.
     */
    constructor(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        activeTextColor: Long,
        inactiveTextColor: Long,
        content: @Composable (RowScope.() -> Unit),
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        0,
        selected,
        onClick,
        modifier,
        enabled,
        activeTextColor,
        inactiveTextColor,
        interactionSource,
        content,
        changedFlags,
        defaultFlags,
    )

    /**
     * Putting both colors before the interaction source selects variant 1. Both constructors fill
     * the private fields in the same order.
     */
    constructor(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        activeTextColor: Long,
        inactiveTextColor: Long,
        interactionSource: MutableInteractionSource,
        content: @Composable (RowScope.() -> Unit),
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        1,
        selected,
        onClick,
        modifier,
        enabled,
        activeTextColor,
        inactiveTextColor,
        interactionSource,
        content,
        changedFlags,
        defaultFlags,
    )

    /**
     * Each branch sets the lowest changed bit, which forces the restarted call to run. The
     * default-argument flags pass through unchanged, so omitted parameters still take their
     * defaults.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 ->
                Tab_EVJuX4I(
                    selected,
                    onClick,
                    modifier,
                    enabled,
                    interactionSource,
                    activeText,
                    inActiveText,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            else -> {
                // Here the two Long fields go in as the active and inactive colors ahead of the
                // interaction source, which is the reverse of the order used in the variant 0
                // call.
                val activeColor = activeText
                val inActiveColor = inActiveText
                Tab_bogVsAg(
                    selected,
                    onClick,
                    modifier,
                    enabled,
                    activeColor,
                    inActiveColor,
                    interactionSource,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
        }
    }
}
