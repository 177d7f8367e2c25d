/*
 * Implements ComicLabelRepository, fetching label headlines, label announcements and the comic
 * lists of a label, each on Dispatchers.IO. Label listing, announcements and ranking are delegated
 * to helpers given the repository itself, which holds _labelsApi as an internal property. The
 * plain, daily-reward and serialization-category comic lists call labelComics, labelComicsSorted
 * and labelComicsWithFormat with the label and paging values and no explicit repository argument.
 * offset and limit are passed through unchanged.
 */
package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.LabelsApi
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.ComicSerializeCategory
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repository.ComicLabelRepository
import app.repository.coroutines.ComicLabelAnnouncementsContinuation
import app.repository.coroutines.FetchComicLabelsTask
import app.repository.coroutines.FetchComicRankingByLabelTask
import app.repository.coroutines.labelComics
import app.repository.coroutines.labelComicsSorted
import app.repository.coroutines.labelComicsWithFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComicLabelRepositoryImpl(
    internal val _labelsApi: LabelsApi
) : ComicLabelRepository {
    override suspend fun getLabels(): List<ComicLabelHeadLineModel> =
        withContext(Dispatchers.IO) {
            FetchComicLabelsTask().run(this@ComicLabelRepositoryImpl)
        }

    override suspend fun getAnnouncementList(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicLabelAnnouncementHeadLine> =
        withContext(Dispatchers.IO) {
            // The value of ComicLabelAnnouncementsContinuation is returned directly as the
            // announcement list, with no run or invoke call.
            ComicLabelAnnouncementsContinuation(this@ComicLabelRepositoryImpl, label, offset, limit)
        }

    override suspend fun getComics(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            labelComics(
                label,
                offset = offset,
                limit = limit,
            )
        }

    override suspend fun getComicsByDailyReward(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // Comics for the daily reward come from the sorted label query, and no sort key is
            // passed from here.
            labelComicsSorted(
                label,
                offset = offset,
                limit = limit,
            )
        }

    override suspend fun getComicListBySerializeCategory(
        label: ComicLabelModel,
        comicSerializeCategory: ComicSerializeCategory,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // The serialization category goes to the serialCategory parameter by name.
            labelComicsWithFormat(
                label,
                offset = offset,
                limit = limit,
                serialCategory = comicSerializeCategory,
            )
        }

    override suspend fun getRanking(
        label: ComicLabelModel,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel> =
        withContext(Dispatchers.IO) {
            // Ranking creates a new task instance on each call and passes label and paging to its
            // run.
            FetchComicRankingByLabelTask().run(this@ComicLabelRepositoryImpl, label, offset, limit)
        }

}
