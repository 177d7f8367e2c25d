/*
 * Loads the viewer screen for the requested comic and episode from the repository, then reports
 * the shown episode as read to EpisodeStatusEffect so other screens can refresh what they display.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.GetViewerScreen.GetViewerScreenRequest
import jp.co.galnorex.cwapp.model.screen.ViewerScreenModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.sideeffect.episode.EpisodeStatusEffect
import jp.co.galnorex.cwapp.usecase.GetViewerScreen

/**
 * 読み込み成功後、現在表示中の話はすでに既読になっているため、
 * `EpisodeStatusEffect`に確認してもらい、すべてのUI表示データを更新
 */
class GetViewerScreenImpl(private val _screenRepository: ScreenRepository) :
    GetViewerScreen {

    override suspend fun execute(input: GetViewerScreenRequest): ViewerScreenModel {
        // also hands back the model exactly as the repository returned it; the read-marked episode
        // value is only passed on to emitUpdate.
        return _screenRepository
            .getViewerScreenModel(input.comicModel, input.episodeModel)
            .also { viewerScreenModel ->
                val currentEpisodeReadIsUpdated =
                    EpisodeHeadLineModel.run { viewerScreenModel.currentEpisode.markAsRead() }
                EpisodeStatusEffect.emitUpdate(currentEpisodeReadIsUpdated)
            }
    }
}
