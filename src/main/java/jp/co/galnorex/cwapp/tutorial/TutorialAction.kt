/*
 * Actions for the tutorial screen, covering the category load, the signup request, and failures of
 * either.
 */
package jp.co.galnorex.cwapp.tutorial

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.redux.Action

sealed class TutorialAction : Action {
    /**
     * Keeps the action that failed, so the reducer can record it inside both Failure statuses.
     */
    data class Error(val error: AppError, val action: Action) : TutorialAction()
    data object Loading : TutorialAction()
    data class Data(val comicCategories: List<ComicCategoryModel>) : TutorialAction()
    data object SignupLoading : TutorialAction()
    data object SignupSuccess : TutorialAction()
}
