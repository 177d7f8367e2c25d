/*
 * Declares a use case that turns a search word into a list of simple comic lines.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel

interface GetSearchSuggestion :
    UseCase<GetSearchSuggestion.GetSearchSuggestionRequest, List<ComicSimpleLineModel>> {
    companion object {
        /**
         * Passes the word into the request unchanged, with no trimming or checks here.
         */
        fun request(word: String): GetSearchSuggestionRequest {
            return GetSearchSuggestionRequest(word)
        }
    }

    data class GetSearchSuggestionRequest(val word: String) : UseCase.Request
}
