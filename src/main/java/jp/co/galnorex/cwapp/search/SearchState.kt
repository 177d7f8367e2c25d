/*
 * Immutable snapshot of the search screen that SearchReducer rebuilds with copy on each action.
 * Status and mode are required, while the lists start empty and content stays null until
 * GetContents arrives.
 */
package jp.co.galnorex.cwapp.search

import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class SearchState(
        override val status: Status,
        val mode: SearchMode,
        val histories: List<SearchHistoryModel> = listOf(),
        val suggestions: List<ComicSimpleLineModel> = listOf(),
        val result: List<ComicOverviewModel> = listOf(),
        val content: SearchScreenModel? = null,
) : State
