package app.repository.coroutines

import jp.co.galnorex.cwapp.model.ComicsSort
import jp.co.galnorex.cwapp.model.ComicsSortOrder
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicRepositoryImpl

/**
 * Passes dailyRewardOnly = true and sorts by daily-reward time descending.
 */
suspend fun ComicRepositoryImpl.fetchDailyRewardComics(
    offset: Int,
    limit: Int,
) = _comicsApi.getComics(
    dailyRewardOnly = true,
    offset = offset,
    limit = limit,
    sort = ComicsSort.SET_DAILY_REWARD_AT.queryParameter,
    order = ComicsSortOrder.DESC.queryParameter,
).body().resources.map { it.toComicOverviewModel() }
