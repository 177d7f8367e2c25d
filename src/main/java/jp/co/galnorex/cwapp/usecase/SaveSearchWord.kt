/*
 * Declares a use case that wraps one search word string in a request, yielding None.
 */
package jp.co.galnorex.cwapp.usecase

interface SaveSearchWord : UseCase<SaveSearchWord.SaveSearchWordRequest, None> {

    data class SaveSearchWordRequest(val word: String) : UseCase.Request

    companion object {
        fun request(word: String): SaveSearchWordRequest = SaveSearchWordRequest(word)
    }
}
