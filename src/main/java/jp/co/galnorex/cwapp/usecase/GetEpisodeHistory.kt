/*
 * Types a use case that takes a Long and returns a list of episode history entries.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel

interface GetEpisodeHistory : UseCase<Long, List<EpisodeHistoryModel>>
