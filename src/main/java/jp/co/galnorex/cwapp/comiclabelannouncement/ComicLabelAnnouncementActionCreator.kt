/*
 * Builds async actions that fetch announcement pages for one comic label. Each flow emits Loading
 * first and then a page action, and the store reduces these in that order.
 */
package jp.co.galnorex.cwapp.comiclabelannouncement

import jp.co.galnorex.cwapp.redux.Action
import jp.co.galnorex.cwapp.redux.AsyncAction
import jp.co.galnorex.cwapp.usecase.GetComicLabelAnnouncements
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ComicLabelAnnouncementActionCreator(
    private val _getComicLabelAnnouncements: GetComicLabelAnnouncements
) {
    /**
     * Always requests offset 0 and emits Refresh, so the result replaces the whole list rather
     * than being appended.
     */
    fun load(comicLabelId: String) = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(ComicLabelAnnouncementAction.Loading)
            val list = _getComicLabelAnnouncements.execute(
                GetComicLabelAnnouncements.request(comicLabelId, 0)
            )
            emit(ComicLabelAnnouncementAction.Refresh(list))
        }
    }

    /**
     * The caller supplies the offset. The page is emitted as LoadMore so that the reducer adds it
     * to the list already held.
     */
    fun loadMore(comicLabelId: String, offset: Int) = object : AsyncAction {
        override fun execute(): Flow<Action> = flow {
            emit(ComicLabelAnnouncementAction.Loading)
            val list = _getComicLabelAnnouncements.execute(
                GetComicLabelAnnouncements.request(
                    comicLabelId,
                    offset
                )
            )
            emit(ComicLabelAnnouncementAction.LoadMore(list))
        }
    }
}
