/*
 * Holds every argument of one LazyList call so that it can be run again later with a new composer.
 * invoke passes the stored values back to LazyList in the same order, adding the composer it
 * receives. The changed masks are refreshed before being passed on, while default is passed
 * through unchanged.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

/**
 * Calls [LazyList] again with the captured arguments and the given composer.
 */
class LazyListComposable(
        val modifier: Modifier,
        val state: LazyListState,
        val contentPadding: PaddingValues,
        val reverseLayout: Boolean,
        val isVertical: Boolean,
        val flingBehavior: FlingBehavior,
        val userScrollEnabled: Boolean,
        val beyondBoundsItemCount: Int,
        val horizontalAlignment: Alignment.Horizontal?,
        val verticalArrangement: Arrangement.Vertical?,
        val verticalAlignment: Alignment.Vertical?,
        val horizontalArrangement: Arrangement.Horizontal?,
        val content: LazyListScope.() -> Unit,
        val changed: Int,
        val changed1: Int,
        val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // changed gets its lowest bit set before updateChangedFlags, which the Compose runtime
        // treats as forcing this call to recompose; changed1 is only refreshed, without that bit.
        LazyList(
                modifier,
                state,
                contentPadding,
                reverseLayout,
                isVertical,
                flingBehavior,
                userScrollEnabled,
                beyondBoundsItemCount,
                horizontalAlignment,
                verticalArrangement,
                verticalAlignment,
                horizontalArrangement,
                content,
                composer,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                default
        )
    }
}
