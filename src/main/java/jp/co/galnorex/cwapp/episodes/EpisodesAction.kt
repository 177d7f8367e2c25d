/*
 * Redux-style actions for the episodes screen: load and sort requests, loading and init markers,
 * and errors paired with the Action that failed.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.redux.Action

sealed class EpisodesAction: Action {
	data class Load(
			val comicId: String,
			val comicTitle: String,
			val totalCount: Int,
			val sort: EpisodeSortOrderModel? = null
	): EpisodesAction()

	data class Sort(val comicId: String, val sort: EpisodeSortOrderModel): EpisodesAction()

	data object Loading: EpisodesAction()

	data object Init: EpisodesAction()

	data class Error(val error: AppError, val action: Action): EpisodesAction()
}
