package app.repository.coroutines

import jp.co.galnorex.cwapp.model.ComicsSort
import jp.co.galnorex.cwapp.model.ComicsSortOrder
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl

/**
 * Sets dailyRewardOnly together with sort and order so the page is ordered by daily reward set
 * time, newest first.
 */
internal suspend fun ComicLabelRepositoryImpl.labelComicsSorted(
    labelModel: ComicLabelModel,
    offset: Int,
    limit: Int,
) = _labelsApi
    .getComicsByLabel(
        labelId = labelModel.labelId,
        dailyRewardOnly = true,
        offset = offset,
        limit = limit,
        sort = ComicsSort.SET_DAILY_REWARD_AT.queryParameter,
        order = ComicsSortOrder.DESC.queryParameter,
    ).body()
    .resources
    .map { it.toComicOverviewModel() }
