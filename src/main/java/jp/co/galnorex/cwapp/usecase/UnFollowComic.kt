/*
 * Declares a use case taking a ComicModel directly as input, yielding Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicModel

import kotlin.Unit

interface UnFollowComic : UseCase<ComicModel, Unit>
