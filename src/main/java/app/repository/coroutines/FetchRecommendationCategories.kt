/*
 * Requests the recommendation categories and maps each response resource to a comic category
 * model, keeping response order.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicCategoryModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

suspend fun ComicRepositoryImpl.fetchRecommendationCategories() = _comicsApi.getRecommendationCategories()
    .body().resources.map { it.toComicCategoryModel() }
