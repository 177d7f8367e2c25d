/*
 * Declares a use case that takes a ManuscriptModel and returns Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.episode.ManuscriptModel

interface DeleteEpisodeDogEar : UseCase<ManuscriptModel, Unit>
