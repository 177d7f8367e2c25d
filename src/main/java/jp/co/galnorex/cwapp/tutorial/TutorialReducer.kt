/*
 * Pure reducer that maps each tutorial action to a copy of the state. Loading and Data drive the
 * category status, SignupLoading and SignupSuccess drive the signup status, and Error fails both.
 */
package jp.co.galnorex.cwapp.tutorial

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object TutorialReducer : Reducer<TutorialAction, TutorialState> {
    override fun reduce(action: TutorialAction, state: TutorialState): TutorialState {
        // The when is exhaustive over the sealed class, so a new action needs a branch here; Error
        // sets both statuses to Failure whichever request failed, so a category load error also
        // marks signup as failed.
        return when (action) {
            is TutorialAction.Loading ->
                state.copy(
                    status = Status.Processing,
                )
            is TutorialAction.SignupLoading ->
                state.copy(
                    signupUserStatus = Status.Processing,
                )
            is TutorialAction.SignupSuccess ->
                state.copy(
                    signupUserStatus = Status.Success,
                )
            is TutorialAction.Data ->
                state.copy(
                    status = Status.Success,
                    comicCategories = action.comicCategories,
                )
            is TutorialAction.Error ->
                state.copy(
                    status = Status.Failure(action.error, action.action),
                    signupUserStatus = Status.Failure(action.error, action.action)
                )
        }
    }
}
