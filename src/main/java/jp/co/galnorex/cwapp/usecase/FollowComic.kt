/*
 * Declares a use case that takes a ComicModel and returns Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicModel

interface FollowComic : UseCase<ComicModel, Unit>
