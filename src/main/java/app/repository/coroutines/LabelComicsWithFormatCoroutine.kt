package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comic.ComicSerializeCategory
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toPublicFormatEntity
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl

/**
 * Like labelComics, but narrows the page to one serial category, converted to its public format
 * value for publicFormat.
 */
internal suspend fun ComicLabelRepositoryImpl.labelComicsWithFormat(
    labelModel: ComicLabelModel,
    offset: Int,
    limit: Int,
    serialCategory: ComicSerializeCategory,
) = _labelsApi.getComicsByLabel(
    labelId = labelModel.labelId,
    offset = offset,
    limit = limit,
    publicFormat = serialCategory.toPublicFormatEntity(),
).body().resources
    .map { it.toComicOverviewModel() }
