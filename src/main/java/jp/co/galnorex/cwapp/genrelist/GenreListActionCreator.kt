/*
 * Builds an async action whose flow emits Loading, then Data holding the sections returned by the
 * use case.
 */
package jp.co.galnorex.cwapp.genrelist

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetGenreOrTagSections
import jp.co.galnorex.cwapp.usecase.None
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GenreListActionCreator(
    private val _getGenre: GetGenreOrTagSections,
) {
    fun load() = object :AsyncAction {
        override fun execute(): Flow<Action> {
            return flow {
                emit(GenreListAction.Loading)
                // A throw here ends the flow after Loading, so no Data is emitted.
                val genres = _getGenre.execute(None)
                emit(GenreListAction.Data(genres))
            }
        }

    }
}
