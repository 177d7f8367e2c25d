/*
 * Springs the bottom overscroll offset by a drag delta, capped so it stays at or below zero.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.ui.geometry.Offset

/**
 * ドラッグ中のボトム状態管理の更新
 */
class BottomOffsetClampAnimation(
    private val state: VerticalOverScrollState,
    private val delta: Offset,

    ) {
    suspend operator fun invoke() {
        // Builds on the pending target, not the current value; for example, target -30 plus delta
        // 50 clamps to 0.
        val total = (delta.y + state._verticalBottomOffset.targetValue).coerceAtMost(0f)
        state._verticalBottomOffset.animateTo(
            total,
            state.springSpec
        )
    }
}
