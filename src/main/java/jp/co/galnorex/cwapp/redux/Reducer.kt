/*
 * Derives the next state from an action and the current state.
 */
package jp.co.galnorex.cwapp.redux

interface Reducer<A : Action, S : State> {

    fun reduce(action: A, state: S): S

    object Error : Action
}
