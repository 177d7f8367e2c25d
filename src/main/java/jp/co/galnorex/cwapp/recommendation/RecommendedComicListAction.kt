package jp.co.galnorex.cwapp.recommendation

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.redux.Action

/**
 * Actions consumed by RecommendedComicListReducer. Error keeps the action that failed, so the
 * Failure status can carry it.
 */
sealed class RecommendedComicListAction : Action {

    /**
     * Indicate loading is in progress
     */
    data object Loading : RecommendedComicListAction()

    /**
     * Indicate data has returned.
     */
    data class Data(val comics: List<ComicOverviewModel>) : RecommendedComicListAction()

    /**
     * Indicate we've received an error.
     */
    data class Error(val error: AppError, val action: Action) : RecommendedComicListAction()
}
