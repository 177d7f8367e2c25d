/*
 * Turns a typed search word into suggestion lines by asking the search repository for five results
 * from offset zero and converting each comic overview into a simple line model.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.GetSearchSuggestion

class GetSearchSuggestionImpl constructor(
    private val _searchRepository: SearchRepository
) : GetSearchSuggestion {
    override suspend fun execute(input: GetSearchSuggestion.GetSearchSuggestionRequest): List<ComicSimpleLineModel> {
        return try {
            val offset = 0
            val limit = 5
            _searchRepository.searchComics(input.word, offset, limit)
                .map { ComicSimpleLineModel.from(it) }
        } catch (cause: Throwable) {
            throw AppException(AppError.GetSearchSuggestionError(cause))
        }
    }
}
