/*
 * Builds the announcement Error action from an AppError and the AsyncAction that failed, keeping
 * that action alongside the error.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object ComicLabelAnnouncementErrorFactory : (AppError, AsyncAction) -> ComicLabelAnnouncementAction.Error {
    override fun invoke(error: AppError, errorAction: AsyncAction): ComicLabelAnnouncementAction.Error =
        ComicLabelAnnouncementAction.Error(error, errorAction)
}
