/*
 * Builds async actions that fetch rental episodes through GetRentalEpisodes and return them as a
 * flow. Each flow emits Loading first and then a Refresh or LoadMore holding the fetched page.
 */
package jp.co.galnorex.cwapp.cyvoria.rental

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetRentalEpisodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RentalActionCreator(private val _getRentalEpisodes: GetRentalEpisodes) {

    fun load() = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(RentalAction.Loading)
            // Offset is always 0 here, so the result is treated as a fresh first page that
            // replaces the list.
            val data = _getRentalEpisodes.execute(GetRentalEpisodes.GetRentalEpisodesRequest(offset = 0))
            emit(RentalAction.Refresh(data = data))
        }
    }

    /**
     * The offset goes to the request unchanged; callers must supply it.
     */
    fun loadMore(offset: Int) = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(RentalAction.Loading)
            // If execute throws, the flow ends after Loading and no LoadMore is emitted.
            val moreData = _getRentalEpisodes.execute(
                GetRentalEpisodes.GetRentalEpisodesRequest(
                    offset = offset
                )
            )
            emit(RentalAction.LoadMore(data = moreData))
        }
    }
}
