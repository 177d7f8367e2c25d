/*
 * Declares a use case taking an EpisodeModel directly as input, yielding Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.EpisodeModel

import kotlin.Unit

interface UnLikeEpisode : UseCase<EpisodeModel, Unit>
