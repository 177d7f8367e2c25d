/*
 * Declares suspend queries scoped to a ComicLabelModel: comics, daily-reward comics, ranking,
 * announcements and comics by serialization category, all paged by offset and limit. A separate
 * call with no arguments lists label headlines.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.ComicSerializeCategory
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel

interface ComicLabelRepository {

    suspend fun getLabels(): List<ComicLabelHeadLineModel>
    suspend fun getComics(label: ComicLabelModel, offset: Int, limit: Int): List<ComicOverviewModel>
    suspend fun getComicsByDailyReward(label: ComicLabelModel, offset: Int, limit: Int): List<ComicOverviewModel>
    suspend fun getRanking(label: ComicLabelModel, offset: Int, limit: Int): List<ComicOverviewModel>
    suspend fun getAnnouncementList(label: ComicLabelModel, offset: Int, limit: Int): List<ComicLabelAnnouncementHeadLine>

    /**
     * Adds a ComicSerializeCategory filter to the same label, offset and limit paging that
     * getComics takes.
     */
    suspend fun getComicListBySerializeCategory(
        label: ComicLabelModel,
        comicSerializeCategory: ComicSerializeCategory,
        offset: Int,
        limit: Int
    ): List<ComicOverviewModel>
}
