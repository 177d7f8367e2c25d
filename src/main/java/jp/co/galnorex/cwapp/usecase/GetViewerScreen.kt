/*
 * Declares a use case that builds a viewer screen model from a comic model and an episode model
 * carried together in one request.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.model.screen.ViewerScreenModel

interface GetViewerScreen :
    UseCase<GetViewerScreen.GetViewerScreenRequest, ViewerScreenModel> {
    companion object {
        fun request(
            comicModel: ComicModel,
            episodeModel: EpisodeModel
        ): GetViewerScreenRequest {
            return GetViewerScreenRequest(comicModel, episodeModel)
        }
    }

    /**
     * Both fields are non-null, so a request cannot be built without both models.
     */
    data class GetViewerScreenRequest(
        val comicModel: ComicModel,
        val episodeModel: EpisodeModel
    ) : UseCase.Request
}
