package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [Interaction] を [MutableSharedFlow] で配信する [MutableInteractionSource] 実装。
 *
 * - [interactionFlow] の容量は 16 件で、容量オーバー時は古いものから破棄します。
 * - [Flow] の共有先では [interactionFlow] を収集することで、全てのリスナーが同じ
 *   イベントを受け取れます。
 */
class SharedInteractionSource : MutableInteractionSource {
    /**
     * With replay 0, a collector receives only interactions emitted after it subscribes, so
     * earlier press states are missed.
     */
    private val interactionFlow = MutableSharedFlow<Interaction>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * 指定した [interaction] を共有 Flow に送出します。
     * 呼び出し側はコルーチンスコープ内で実行してください。
     */
    override suspend fun emit(interaction: Interaction) {
        // With DROP_OLDEST this never suspends; a slow collector loses its oldest buffered
        // interactions instead.
        interactionFlow.emit(interaction)
    }

    /**
     * [Interaction] を受け取る Flow を公開します。
     */
    override val interactions: Flow<Interaction> = interactionFlow

    /**
     * 即時に [interaction] を送出しようと試みます。
     * バッファが満杯の場合、古いイベントを破棄して代替します。
     *
     * @return 送出できたかどうか
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        // With DROP_OLDEST overflow, tryEmit returns true even when the buffer is full.
        return interactionFlow.tryEmit(interaction)
    }
}
