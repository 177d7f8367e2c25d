package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

/**
 * Null keyword or category is passed through unchanged; the result keeps the response order.
 */
suspend fun ComicRepositoryImpl.fetchComics(
    keyword: String?,
    category: String?,
    offset: Int,
    limit: Int,
) = _comicsApi.getComics(
    keyword = keyword,
    category = category,
    offset = offset,
    limit = limit,
).body().resources.map { it.toComicOverviewModel() }
