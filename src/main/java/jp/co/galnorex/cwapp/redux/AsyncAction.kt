/*
 * Action that runs its work as a flow emitting further actions to dispatch.
 */
package jp.co.galnorex.cwapp.redux

import kotlinx.coroutines.flow.Flow

interface AsyncAction : Action {

    fun execute(): Flow<Action>
}
