/*
 * Actions for the comic label list: Loading marks a fetch in progress, Data carries the fetched
 * labels, and Error carries the failure with the action behind it.
 */
package jp.co.galnorex.cwapp.comiclabellist

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.redux.Action

sealed class ComicLabelListAction : Action {
    data object Loading : ComicLabelListAction()
    data class Data(val comicLabels: List<ComicLabelHeadLineModel>) : ComicLabelListAction()
    data class Error(val error: AppError, val action: Action) : ComicLabelListAction()
}
