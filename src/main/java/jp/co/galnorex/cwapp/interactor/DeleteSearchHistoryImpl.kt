/*
 * Deletes search history, either all of it or selected entries, depending on which request variant
 * the caller passes.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.DeleteSearchHistory

class DeleteSearchHistoryImpl(
    private val _searchRepository: SearchRepository
) : DeleteSearchHistory {

    override suspend fun execute(input: DeleteSearchHistory.DeleteSearchHistoryRequest) {
        // All calls clearHistory; Selected passes only its own history to deleteHistory.
        when (input) {
            is DeleteSearchHistory.DeleteSearchHistoryRequest.All ->  _searchRepository.clearHistory()
            is DeleteSearchHistory.DeleteSearchHistoryRequest.Selected ->  _searchRepository.deleteHistory(input.history)
        }
    }
}
