/*
 * Types a use case that builds the home screen model from a list of comic categories.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.screen.HomeScreenModel

interface GetHomeScreen : UseCase<List<ComicCategoryModel>, HomeScreenModel>
