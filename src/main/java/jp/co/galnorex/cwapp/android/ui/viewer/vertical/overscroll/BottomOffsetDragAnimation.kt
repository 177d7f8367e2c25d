/*
 * Springs the bottom overscroll offset by a drag delta with no clamp, so it can cross zero.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.ui.geometry.Offset

/**
 * ドラッグ中のボトム状態管理の更新
 */
class BottomOffsetDragAnimation(
    private val state: VerticalOverScrollState,
    private val delta: Offset,

    ) {
    suspend operator fun invoke() {
        // Starting from the pending target lets quick successive drags accumulate.
        var total = state._verticalBottomOffset.targetValue
        total += delta.y
        state._verticalBottomOffset.animateTo(
            total,
            state.springSpec
        )
    }
}
