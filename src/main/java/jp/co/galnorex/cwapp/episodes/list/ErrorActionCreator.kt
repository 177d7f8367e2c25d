/*
 * Wraps an application error and the async action that failed into an episode-list Error action,
 * usable as a plain function value.
 */
package jp.co.galnorex.cwapp.episodes.list

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.redux.AsyncAction

object ErrorActionCreator : ((AppError, AsyncAction) -> EpisodeListAction) {
   override fun invoke(error: AppError, errorAction: AsyncAction): EpisodeListAction {
      return EpisodeListAction.Error(error, errorAction)
   }
}
