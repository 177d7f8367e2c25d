/*
 * Declares a use case that takes a ComicModel and returns a ComicDetailScreenModel.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.screen.ComicDetailScreenModel

interface GetComicDetailScreen : UseCase<ComicModel, ComicDetailScreenModel>
