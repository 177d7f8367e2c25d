/*
 * Routes each value that a flow emits to one of several targets: a picture-in-picture source rect
 * hint, text field selection state, an interaction counter, a callback held in state, a float
 * state, a channel, paging load state, a store dispatcher, or a collection. The target is stored
 * untyped and cast on every emit according to kind. A target of the wrong type therefore fails
 * only when the first value arrives.
 */
package androidx.activity

import android.app.Activity
import android.graphics.Rect

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text2.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text2.input.internal.selection.TextToolbarState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.x0_2
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.StoreDispatcher

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

import org.koin.core.component.getScopeName

// Collector shared by several flows; [kind] selects what is done with each value.
internal class b0_2(
  private val target: Any?,
  private val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (this.kind) {
      0 -> Api26Impl.setPipParamsSourceRectHint(this.target as Activity,
          value as Rect
      )
      // The emitted value is ignored; any emission hides the cursor handle and clears the text
      // toolbar.
      1 -> (this.target as TextFieldSelectionState).also { v ->
        v.showCursorHandle = false
        v.updateTextToolbarState(TextToolbarState.None)
      }
      2 -> {
        val v = value as Interaction;
        // Keeps a running count of active press and focus interactions; for example, Press then
        // Focus gives 2, and a later Release gives 1.
        if (v is PressInteraction.Press || v is FocusInteraction.Focus) {
          val state = this.target as MutableIntState
          state.intValue = state.intValue + 1
        } else if (v is PressInteraction.Release || v is FocusInteraction.Unfocus ||
          v is PressInteraction.Cancel
        ) {
          val state = this.target as MutableIntState
          state.intValue = state.intValue - 1
        }
      }
      // The callback is read from the state at each emit, so the latest one is used.
      3 -> (this.target as State<(Boolean) -> Unit>).value.invoke(value as Boolean)
      4 -> (this.target as x0_2)
          .b.floatValue = (value as Number).toFloat()
      // trySend never suspends, and its result is discarded, so a value the channel refuses is
      // dropped.
      5 -> (this.target as Channel<Unit>)
          .trySend(value as Unit)
      6 -> (this.target as LazyPagingItems<*>).loadState = value as CombinedLoadStates
      7 -> {
          val action = value as Action
          // Logs the action's Koin scope name before handing the action to the store.
          Napier.d("collect action: ${action.getScopeName()}")
          (this.target as StoreDispatcher).dispatch.invoke(action)
      }
      else -> (this.target as MutableCollection<Any?>).add(value)
    }
  }
}
