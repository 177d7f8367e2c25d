/*
 * Adds a search word to the search history through the search repository and returns None.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.SaveSearchWord.SaveSearchWordRequest
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.SaveSearchWord

class SaveSaveSearchWordImpl(
    private val _searchRepository: SearchRepository
) : SaveSearchWord {

    override suspend fun execute(input: SaveSearchWordRequest): None {
        // The word goes through exactly as given, with no trimming or empty check here.
        _searchRepository.saveHistory(input.word)
        return None
    }
}
