/*
 * Turns horizontal drags past the pager's edges into a left or right pull offset, using a
 * NestedScrollConnection. onPostScroll grows the pull from leftover drag. onPreScroll shrinks it
 * when the drag reverses. onPreFling fires an edge checker and springs both offsets back. Both
 * Animatables are driven through coroutines in the remembered composition scope, so the state only
 * works while that scope lives.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * How far the pager is pulled past its left edge (positive) and past its right edge (negative).
 * Both spring back to 0 when the finger is lifted; a pull as far as the drawn offset goes (115)
 * calls that edge's checker first.
 */
class HorizontalOverScrollState(
    private val scope: CoroutineScope,
    private val leftOverScrollChecker: () -> Unit,
    private val rightOverScrollChecker: () -> Unit,
) {
    /**
     * Kept at zero or above; the right offset below is kept at zero or below.
     */
    val _horizontalLeftOffset = Animatable(0f)
    val _horizontalRightOffset = Animatable(0f)
    /**
     * A medium-low stiffness spring is used for every return to 0.
     */
    val springSpec: SpringSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

    val horizontallyLeftOffset: State<Float> get() = _horizontalLeftOffset.asState()
    val horizontallyRightOffset: State<Float> get() = _horizontalRightOffset.asState()

    // Either side counts whatever its sign.
    val isOverScrollInProgress: State<Boolean> = derivedStateOf {
        // With the sign convention, a nonzero left or right value always means a pull is showing.
        abs(_horizontalLeftOffset.value) > 0.0f || abs(_horizontalRightOffset.value) > 0.0f
    }

    val overScrollConnection = object : NestedScrollConnection {
        // While an offset is showing, a drag back toward the pages first takes it back to 0.
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Only finger drags count, so fling or animation deltas never start or shrink a pull.
            if (source != NestedScrollSource.UserInput) return Offset.Zero
            return when {
                // Example: left offset 40 and a drag of -10 launch the coerce work. The whole -10
                // is consumed, so the pager stays still while the pull shrinks.
                _horizontalLeftOffset.value > 0f && available.x < 0f -> {
                    scope.launch { CoerceLeftOffsetLambda(this@HorizontalOverScrollState, available)() }
                    Offset(available.x, 0f)
                }
                _horizontalRightOffset.value < 0f && available.x > 0f -> {
                    scope.launch { CoerceRightOffsetLambda(this@HorizontalOverScrollState, available)() }
                    Offset(available.x, 0f)
                }
                else -> Offset.Zero
            }
        }

        // What the pager could not scroll at its edges becomes the pull.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (source != NestedScrollSource.UserInput) return Offset.Zero
            return when {
                // A positive leftover means the pager is at its first page and could not move
                // further.
                available.x > 0f -> {
                    scope.launch { AnimateLeftOffsetLambda(this@HorizontalOverScrollState, available)() }
                    Offset(available.x, 0f)
                }
                available.x < 0f -> {
                    scope.launch { AnimateRightOffsetLambda(this@HorizontalOverScrollState, available)() }
                    Offset(available.x, 0f)
                }
                else -> Offset.Zero
            }
        }

        // Lifting the finger ends the pull.
        override suspend fun onPreFling(available: Velocity): Velocity {
            // With no pull showing, the velocity is left for the pager to fling normally.
            if (!isOverScrollInProgress.value) return Velocity.Zero
            // The threshold is inclusive: a pull of exactly 115 triggers its checker.
            if (_horizontalLeftOffset.value >= MAX_OVER_SCROLL_OFFSET) leftOverScrollChecker()
            if (_horizontalRightOffset.value <= -MAX_OVER_SCROLL_OFFSET) rightOverScrollChecker()
            resetOffsets()
            // The whole velocity is consumed, so the pager does not fling after an over-scroll.
            return available
        }
    }

    /**
     * Each offset animates in its own coroutine so both springs run together. A new animateTo on
     * the same Animatable cancels the running one.
     */
    fun resetOffsets() {
        scope.launch { _horizontalLeftOffset.animateTo(0f, springSpec) }
        scope.launch { _horizontalRightOffset.animateTo(0f, springSpec) }
    }

    private companion object {
        // The offset the pager is drawn at most (horizontalOverScrollOffset).
        const val MAX_OVER_SCROLL_OFFSET = 115f
    }
}

@Composable
fun rememberHorizontalOverScrollState(
    leftOverScrollChecker: () -> Unit,
    rightOverScrollChecker: () -> Unit,
): HorizontalOverScrollState {
    val scope = rememberCoroutineScope()
    // The state is kept only while both checker instances stay the same. A new lambda instance
    // rebuilds it with offsets at 0.
    return remember(leftOverScrollChecker, rightOverScrollChecker) {
        HorizontalOverScrollState(scope, leftOverScrollChecker, rightOverScrollChecker)
    }
}
