/*
 * Types a use case that takes a ManuscriptModel and returns an Int.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.ManuscriptModel

interface GetEpisodeDogEar : UseCase<ManuscriptModel, Int>
