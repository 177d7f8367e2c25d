/*
 * Declares a use case that takes an episode and returns no value.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.EpisodeModel

interface LikeEpisode :
    UseCase<EpisodeModel, Unit>
