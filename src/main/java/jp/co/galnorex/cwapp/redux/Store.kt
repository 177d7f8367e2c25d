/*
 * Contract for a store: observe its state as a StateFlow and dispatch actions into it.
 */
package jp.co.galnorex.cwapp.redux

import androidx.compose.runtime.Stable

import kotlinx.coroutines.flow.StateFlow

@Stable
interface Store<S : State> {
    fun observeState(): StateFlow<S>

    fun dispatch(action: Action)
}
