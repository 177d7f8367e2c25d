/*
 * Turns episode requests into AsyncActions whose execute returns a cold flow; the work in
 * LoadEpisodesFlow or SaveSortOrderFlow runs only when that flow is collected, and again on each
 * new collection. Internal visibility on the three use cases lets those package functions reach
 * them through the creator.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetEpisodeSortOrder
import jp.co.galnorex.cwapp.usecase.GetEpisodesScreen
import jp.co.galnorex.cwapp.usecase.SaveEpisodeSortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EpisodesActionCreator(
		internal val _getEpisodesScreen: GetEpisodesScreen,
		internal val _getEpisodeSortOrder: GetEpisodeSortOrder,
		internal val _saveEpisodeSortOrder: SaveEpisodeSortOrder
) {
	fun load(comicId: String): AsyncAction {
		return object: AsyncAction {
			override fun execute(): Flow<Action> = flow { LoadEpisodesFlow(comicId, this@EpisodesActionCreator) }
		}
	}

	fun saveSort(comicId: String, sort: EpisodeSortOrderModel): AsyncAction {
		return object: AsyncAction {
			override fun execute(): Flow<Action> = flow { SaveSortOrderFlow(comicId, this@EpisodesActionCreator, sort) }
		}
	}
}
