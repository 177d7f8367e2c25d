/*
 * Fetches one page of a label's comics from the labels API, passing offset and limit through as
 * given, and maps each resource in the response body to a comic overview model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl

internal suspend fun ComicLabelRepositoryImpl.labelComics(
    labelModel: ComicLabelModel,
    offset: Int,
    limit: Int,
) = _labelsApi
    .getComicsByLabel(
        labelId = labelModel.labelId,
        offset = offset,
        limit = limit,
    ).body()
    .resources
    .map { it.toComicOverviewModel() }
