/*
 * Declares suspend search operations: saved search history (read, add by word, delete one, clear),
 * genre or tag sections, and comic search paged by offset and limit.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

interface SearchRepository {

    suspend fun getHistory(): List<SearchHistoryModel>
    suspend fun saveHistory(word: String)
    suspend fun deleteHistory(history: SearchHistoryModel)
    suspend fun clearHistory()
    suspend fun getGenresOrTag(): List<GenreOrTagSectionModel>
    suspend fun searchComics(query: String, offset: Int, limit: Int): List<ComicOverviewModel>

}
