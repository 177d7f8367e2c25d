/*
 * Runs one zero-argument callback out of many, chosen by callbackId, and casts target to the type
 * that case expects. invoke builds or reads object results inline. It passes every other id to
 * invokeBoolean, invokeUnit or invokeFloat according to the result type. Each helper switches on
 * callbackId again, so an id must reach the helper that has its branch. A target of the wrong type
 * for its id fails the cast with ClassCastException. Any id outside 0 to 28 falls through to the
 * last branch of invokeFloat.
 */
package unnamed

import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.exitFinished
import androidx.compose.foundation.e_2
import androidx.compose.foundation.g2_2
import androidx.compose.foundation.gestures.AbstractDraggableNode
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ModifierLocalScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.a3_2
import androidx.compose.foundation.gestures.h3
import androidx.compose.foundation.isComposeRootInScrollableContainer
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.d0_2
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text2.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text2.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetScaffoldVelocityThreshold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerVelocityThreshold
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetVelocityThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.g4_2
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Both fields are fixed at construction, so one instance always runs the same case against the
 * same receiver.
 */
class MultiCaseLambda(
    val target: Any,
    val callbackId: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (callbackId) {
        0 -> invokeBoolean()
        1 -> `ActivityResultCallerLauncher$resultContract$2$1`(target as ActivityResultCallerLauncher<out Any?, out Any?>)
        2 -> invokeBoolean()
        3 -> invokeBoolean()
        4 -> invokeBoolean()
        5 -> invokeBoolean()
        6 -> invokeUnit()
        7 -> invokeBoolean()
        8 -> invokeUnit()
        9 -> target as LazyLayoutItemProvider
        10 -> d0_2(target as SaveableStateRegistry, emptyMap())
        11 -> (target as TextFieldState).layoutResult
        12 -> TextFieldScrollerPosition(target as Orientation)
        13 -> invokeBoolean()
        14 -> invokeBoolean()
        15 -> invokeBoolean()
        16 -> (target as androidx.compose.foundation.text2.input.TextFieldState).text
        // Case 17 finds the magnifier centre from the node's text field state, selection state,
        // layout state and magnifier size.
        17 -> {
            val node = target as TextFieldMagnifierNodeImpl28
            calculateSelectionMagnifierCenterAndroid(
                node.textFieldState,
                node.textFieldSelectionState,
                node.textLayoutState,
                node.magnifierSize,
            )
        }
        // Ids 18 to 22 and 26 give Float results, which Kotlin boxes into the Any? return.
        18 -> invokeFloat()
        19 -> invokeFloat()
        20 -> invokeFloat()
        21 -> invokeFloat()
        22 -> invokeFloat()
        23 -> (target as SwipeableState<*>).anchors
        24 -> invokeBoolean()
        25 -> invokeUnit()
        26 -> invokeFloat()
        27 -> invokeUnit()
        28 -> (target as DatePickerColors).dateTextFieldColors
        else -> invokeFloat()
    }

    /**
     * Only ids 0, 2 to 5, 7, 13 to 15 and 24 have their own branches here. Any other id reaches
     * the last branch and is cast to that branch's type.
     */
    fun invokeBoolean(): Boolean = when (callbackId) {
        0 -> {
            val state = target as HorizontalOverScrollState
            // abs lets an offset on either side of zero count, so left 0 with right -3 gives true.
            // Both offsets at exactly 0 give false.
            abs(state._horizontalLeftOffset.value) > 0.0f ||
                abs(state._horizontalRightOffset.value) > 0.0f
        }
        2 -> (target as Transition<EnterExitState>).exitFinished
        3 -> {
            val scope = target as e_2
            // The second check runs only when the modifier-local value is false, because ||
            // short-circuits.
            with(scope) { ModifierLocalScrollableContainer.current } ||
                scope.isComposeRootInScrollableContainer()
        }
        4 -> (target as g2_2).requestFocus()
        5 -> (target as AbstractDraggableNode).startDragImmediately()
        7 -> {
            // The result is true when state.a reports isScrollInProgress or state.g holds true.
            // Otherwise it is true only if state.c is non-null and reports isInProgress.
            val state = (target as a3_2).b
            var result = false
            if (!state.a.isScrollInProgress &&
                !state.g.value) {
                val overscroll = state.c
                if (overscroll != null && overscroll.isInProgress) {
                    result = true
                }
            } else {
                result = true
            }
            result
        }
        13 -> {
            val node = target as TextAnnotatedStringNode
            // After clearing the substitution, the node invalidates semantics, measurement and
            // draw so that all three are recomputed. This case always returns true.
            node.clearSubstitution()
            node.invalidateSemantics()
            node.invalidateMeasurement()
            node.invalidateDraw()
            true
        }
        14 -> {
            // Runs the same steps as case 13, for the simple-string node.
            val node = target as TextStringSimpleNode
            node.clearSubstitution()
            node.invalidateSemantics()
            node.invalidateMeasurement()
            node.invalidateDraw()
            true
        }
        // True only when the provided offset is specified, so an unspecified offset gives false.
        15 -> (target as OffsetProvider).provide().isSpecified
        else -> { // case 24
            // Reached by id 24 and by any id without its own branch. True only when both
            // state.i.value and state.j.value are non-null.
            val state = target as androidx.compose.material.internal.i
            state.i.value != null && state.j.value != null
        }
    }

    /**
     * Only ids 6 and 8 have their own branches. Every other id is handled as 25 if it equals 25,
     * and as 27 otherwise.
     */
    fun invokeUnit() {
        when (callbackId) {
            6 -> {
                val node = target as ContentInViewNode
                val requests = node.bringIntoViewRequests
                // Works from the end of the request list. While the last request's bounds are null
                // or pass isMaxVisible, that request is removed and its continuation resumed. The
                // first request that fails stops the loop, and it and all requests before it stay
                // pending.
                while (requests.requests.isNotEmpty()) {
                    val top = requests.requests.last()
                    val topRect = top.currentBounds()
                    if (topRect == null || node.isMaxVisible(topRect)) {
                        val request = requests.requests.removeAt(requests.requests.size - 1)
                        request.continuation.resume(Unit)
                    } else {
                        break
                    }
                }
                // Tracking of the focused child stops only once its bounds exist and pass
                // isMaxVisible. Null bounds leave tracking on.
                if (node.trackingFocusedChild) {
                    val focusedRect = node.focusedChildBounds
                    if (focusedRect != null && node.isMaxVisible(focusedRect)) {
                        node.trackingFocusedChild = false
                    }
                }
                // Runs after the pruning above, so the delta is computed once the request list and
                // the tracking flag are updated.
                node.animationState.value = node.calculateScrollDelta()
            }
            8 -> (target as h3).currentValueOf(LocalDensity)
            else -> {
                // 25 and 27
                if (callbackId == 25) {
                    val instance = target as AndroidRippleIndicationInstance
                    // Toggles rather than sets, so every call changes the value: false becomes
                    // true, and the next call turns it back to false.
                    instance.invalidateTick = !instance.invalidateTick
                } else {
                    val node = target as ClockDialNode
                    // The block runs in the node's own coroutineScope, so it is tied to that scope
                    // and not to this call.
                    node.coroutineScope.launch(block = g4_2(node, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /**
     * Ids 18, 20, 21, 22 and the last branch convert a Dp velocity threshold to pixels with the
     * state's density, so doubling the density doubles the result. Ids 19 and 26 return the bottom
     * sheet's current offset.
     */
    fun invokeFloat(): Float = when (callbackId) {
        18 -> (target as BottomDrawerState).requireDensity().toPx(DrawerVelocityThreshold)
        19 -> {
            val state = target as BottomSheetScaffoldState
            state.bottomSheetState.requireOffset()
        }
        20 -> (target as BottomSheetState).requireDensity().toPx(BottomSheetScaffoldVelocityThreshold)
        21 -> (target as DrawerState).requireDensity().toPx(DrawerVelocityThreshold)
        22 -> (target as ModalBottomSheetState).requireDensity().toPx(ModalBottomSheetVelocityThreshold)
        26 -> {
            val state = target as androidx.compose.material3.BottomSheetScaffoldState
            state.bottomSheetState.requireOffset()
        }
        else -> {
            val state = target as androidx.compose.material3.DrawerState
            state.requireDensity().toPx(androidx.compose.material3.DrawerVelocityThreshold)
        }
    }
}
