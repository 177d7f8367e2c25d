/*
 * Declares a use case whose request pairs an episode ID string with the page to save, and whose
 * result is Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.PageModel

import kotlin.Unit

interface SaveEpisodeDogEar : UseCase<SaveEpisodeDogEar.SaveEpisodeDogEarRequest, Unit> {

    data class SaveEpisodeDogEarRequest(val episodeId: String, val readingPage: PageModel) : UseCase.Request

    companion object {
        fun request(episodeId: String, readingPage: PageModel): SaveEpisodeDogEarRequest = SaveEpisodeDogEarRequest(episodeId, readingPage)
    }
}
