/*
 * Actions for the comic label announcement list. Loading marks a request in progress, Error
 * carries the failure plus the action that failed, and LoadMore and Refresh each carry one fetched
 * page.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.redux.Action

sealed class ComicLabelAnnouncementAction : Action {
    data object Loading : ComicLabelAnnouncementAction()
    data class Error(val error: AppError, val action: Action) : ComicLabelAnnouncementAction()
    data class LoadMore(val data: List<ComicLabelAnnouncementHeadLine>) : ComicLabelAnnouncementAction()
    data class Refresh(val data: List<ComicLabelAnnouncementHeadLine>) : ComicLabelAnnouncementAction()
}
