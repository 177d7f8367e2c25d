/*
 * Converts each given category to a recommendation category entity in list order, requests the
 * home screen with that list, and maps the response resources to a home screen model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toHomeScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toRecommendationCategoryEntity
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

suspend fun ScreenRepositoryImpl.fetchHomeScreen(
    categories: List<ComicCategoryModel>,
) = _screensApi.getHomeScreen(
    categories.map { it.toRecommendationCategoryEntity() }
).body().resources.toHomeScreenModel()
