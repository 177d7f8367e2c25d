package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

/**
 * Null genre ids are passed through unchanged; the result keeps the response order.
 */
suspend fun ComicRepositoryImpl.fetchComics(
    genre2Id: String?,
    genre3Id: String?,
    offset: Int,
    limit: Int,
) = _comicsApi.getComics(
    genre2Id = genre2Id,
    genre3Id = genre3Id,
    offset = offset,
    limit = limit,
).body().resources.map { it.toComicOverviewModel() }
