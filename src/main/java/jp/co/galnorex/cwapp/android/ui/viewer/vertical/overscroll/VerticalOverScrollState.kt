package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun rememberVerticalOverScrollState(
    onTopOverScrollEnd: () -> Unit,
    onBottomOverScrollEnd: () -> Unit,
): VerticalOverScrollState {
    // This scope is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // remember has no keys, so callbacks passed on later recompositions are not picked up.
    return remember {
        VerticalOverScrollState(
            scope = scope,
            onTopOverScrollEnd = onTopOverScrollEnd,
            onBottomOverScrollEnd = onBottomOverScrollEnd
        )
    }
}

/**
 * How far the list is pulled past its top (to the previous episode) and past its bottom (to the
 * next one). The top offset is positive and the bottom offset negative; both spring back to 0 when
 * the finger is lifted, and a pull as far as the drawn offset goes (164) calls the matching
 * callback first.
 */
class VerticalOverScrollState(
    private val scope: CoroutineScope,
    private val onTopOverScrollEnd: () -> Unit,
    private val onBottomOverScrollEnd: () -> Unit,
) {
    val _verticalTopOffset = Animatable(0f)
    val _verticalBottomOffset = Animatable(0f)
    val springSpec: SpringSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

    val verticalTopOffset: State<Float> get() = _verticalTopOffset.asState()
    val verticalBottomOffset: State<Float> get() = _verticalBottomOffset.asState()

    val isOverScrollInProgress: State<Boolean> = derivedStateOf {
        _verticalTopOffset.value > 0f || _verticalBottomOffset.value < 0f
    }

    val overScrollConnection = object : NestedScrollConnection {
        // While an offset is showing, a drag back toward the content first takes it back to 0.
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (source != NestedScrollSource.UserInput) return Offset.Zero
            return when {
                _verticalTopOffset.value > 0f && available.y < 0f -> {
                    scope.launch { TopOffsetClampAnimation(this@VerticalOverScrollState, available)() }
                    Offset(0f, available.y)
                }
                _verticalBottomOffset.value < 0f && available.y > 0f -> {
                    scope.launch { BottomOffsetClampAnimation(this@VerticalOverScrollState, available)() }
                    Offset(0f, available.y)
                }
                else -> Offset.Zero
            }
        }

        // What the list could not scroll at its ends becomes the pull.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (source != NestedScrollSource.UserInput) return Offset.Zero
            return when {
                available.y > 0f -> {
                    scope.launch { TopOffsetAnimationLambda(this@VerticalOverScrollState, available)() }
                    Offset(0f, available.y)
                }
                available.y < 0f -> {
                    scope.launch { BottomOffsetDragAnimation(this@VerticalOverScrollState, available)() }
                    Offset(0f, available.y)
                }
                else -> Offset.Zero
            }
        }

        // Lifting the finger ends the pull.
        override suspend fun onPreFling(available: Velocity): Velocity {
            if (!isOverScrollInProgress.value) return Velocity.Zero
            if (_verticalTopOffset.value >= MAX_OVER_SCROLL_OFFSET) onTopOverScrollEnd()
            if (_verticalBottomOffset.value <= -MAX_OVER_SCROLL_OFFSET) onBottomOverScrollEnd()
            scope.launch { _verticalTopOffset.animateTo(0f, springSpec) }
            scope.launch { _verticalBottomOffset.animateTo(0f, springSpec) }
            return available
        }
    }

    private companion object {
        // The offset the content is drawn at most (verticalOverScrollOffset).
        const val MAX_OVER_SCROLL_OFFSET = 164f
    }
}
