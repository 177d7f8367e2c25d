/*
 * A coroutine block that calls onOverScroll at most once, and only if an over-scroll is in
 * progress when it runs. It does not observe later changes.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.horizontal

import kotlinx.coroutines.CoroutineScope
import unnamed.HorizontalOverScrollState

class OverScrollCheckEffect(private val overScrollState: HorizontalOverScrollState, private val onOverScroll: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (overScrollState.isOverScrollInProgress.value) {
            onOverScroll()
        }
    }
}
