/*
 * Maps each genre list action to a copied state, always setting the status and replacing the genre
 * list only for Data.
 */
package jp.co.galnorex.cwapp.genrelist

import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status

object GenreListReducer: Reducer<GenreListAction, GenreListState> {
    override fun reduce(action: GenreListAction, state: GenreListState): GenreListState {
        return when(action) {
            is GenreListAction.Data -> {
                state.copy(
                    status = Status.Success,
                    genres = action.genres
                )
            }
            is GenreListAction.Loading -> {
                // Earlier genres stay in state until a later Data replaces them.
                state.copy(status = Status.Processing)
            }
            is GenreListAction.Error -> {
                // Genres are kept as well; the paired action is stored inside the Failure status.
                state.copy(status = Status.Failure(action.error, action.action))
            }
        }
    }
}
