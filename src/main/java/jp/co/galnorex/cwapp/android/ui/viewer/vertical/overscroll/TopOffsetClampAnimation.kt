/*
 * Springs the top overscroll offset by a drag delta, floored so it never goes negative.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.ui.geometry.Offset

/**
 * ドラッグ中のトップ状態管理の更新
 */
class TopOffsetClampAnimation(
    private val state: VerticalOverScrollState,
    private val delta: Offset,

    ) {
    suspend operator fun invoke() {
        // Target 20 plus delta -50 gives -30, which clamps to 0.
        val total = (delta.y + state._verticalTopOffset.targetValue).coerceAtLeast(0f)
        state._verticalTopOffset.animateTo(
            total,
            state.springSpec
        )
    }
}
