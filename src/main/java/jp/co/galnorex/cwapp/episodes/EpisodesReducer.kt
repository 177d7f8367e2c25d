/*
 * Computes the next episodes state from each EpisodesAction by copying the old one. Load and Sort
 * rebuild the page list through makePages, while Error keeps the loaded data and only swaps the
 * status.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel
import jp.co.galnorex.cwapp.redux.Reducer
import jp.co.galnorex.cwapp.redux.Status
import kotlin.math.min

object EpisodesReducer : Reducer<EpisodesAction, EpisodesState> {

    /**
     * A null sort in Load falls back to the current sort for both pages and sort. Sort reuses
     * state.totalCount, so it depends on an earlier Load, and it leaves the title and showTabs
     * unchanged. Tabs appear only above 100 episodes, so exactly 100 gives one page and no tabs.
     */
    override fun reduce(action: EpisodesAction, state: EpisodesState): EpisodesState =
        when (action) {
            is EpisodesAction.Init ->
                state.copy(status = Status.Success)
            is EpisodesAction.Loading ->
                state.copy(status = Status.Processing)
            is EpisodesAction.Load ->
                state.copy(
                    status = Status.Success,
                    comicTitle = action.comicTitle,
                    totalCount = action.totalCount,
                    showTabs = action.totalCount > EPISODE_PAGE_LIMIT,
                    pages = makePages(
                        action.totalCount,
                        action.comicId,
                        action.sort ?: state.sort,
                    ),
                    sort = action.sort ?: state.sort,
                )
            is EpisodesAction.Sort ->
                state.copy(
                    status = Status.Success,
                    pages = makePages(
                        state.totalCount,
                        action.comicId,
                        action.sort,
                    ),
                    sort = action.sort
                )
            is EpisodesAction.Error ->
                state.copy(
                    status = Status.Failure(action.error, action.action)
                )
        }

    // Splits the episodes into pages of EPISODE_PAGE_LIMIT; in descending order the indices count from the last episode.
    private fun makePages(
        totalCount: Int,
        comicId: String,
        sort: EpisodeSortOrderModel
    ): List<EpisodesPageModel> =
        if (totalCount == 0) {
            // Needed because with zero episodes lastIndex would be -1, and -1 / 100 truncates to
            // 0, which would still give one page.
            emptyList()
        } else {
            // The page count is lastIndex / limit + 1, so 248 episodes give 247 / 100 + 1 = 3
            // pages.
            val lastIndex = totalCount - 1
            (0 until (lastIndex / EPISODE_PAGE_LIMIT) + 1).map { page ->
                val startIndex = page * EPISODE_PAGE_LIMIT
                // 100話あるなら 0..99 / 248話なら 200 .. 247
                val endIndex = min(((page + 1) * EPISODE_PAGE_LIMIT) - 1, lastIndex)
                if (sort == EpisodeSortOrderModel.ASC) {
                    EpisodesPageModel.of(
                        comicId = comicId,
                        first = startIndex,
                        last = endIndex,
                        apiOffset = startIndex,
                    )
                } else {
                    // Descending order mirrors the indices, but apiOffset still counts up. For 248
                    // episodes, page 0 spans 247 down to 148 with apiOffset 0, and page 2 spans 47
                    // down to 0 with apiOffset 200.
                    EpisodesPageModel.of(
                        comicId = comicId,
                        first = lastIndex - startIndex,
                        last = lastIndex - endIndex,
                        apiOffset = startIndex,
                    )
                }
            }
        }
}
