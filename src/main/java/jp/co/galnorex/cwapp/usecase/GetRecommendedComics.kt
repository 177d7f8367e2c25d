/*
 * Declares a use case that takes a list of comic categories and returns comic overviews.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

interface GetRecommendedComics :
    UseCase<List<ComicCategoryModel>, List<ComicOverviewModel>>
