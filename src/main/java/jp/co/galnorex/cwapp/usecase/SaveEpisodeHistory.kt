/*
 * Declares a use case taking an EpisodeHistoryModel directly as its input, yielding None.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel

interface SaveEpisodeHistory : UseCase<EpisodeHistoryModel, None>
