/*
 * Checks how EpisodesReducer splits an episode total into pages of 100 on Load and Sort, and when
 * the tabs are shown.
 */
package jp.co.galnorex.cwapp.episodes

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel
import jp.co.galnorex.cwapp.redux.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The episode list's range tabs: pages of 100 episodes, shown as tabs past 100, counted from the newest when descending. */
class EpisodeListTabsTest {
    /**
     * Loads comic c1 with the given total and sort on top of an empty state whose status is
     * Success.
     */
    private fun loaded(total: Int, sort: EpisodeSortOrderModel) =
        EpisodesReducer.reduce(EpisodesAction.Load("c1", "title", total, sort), EpisodesState(Status.Success))

    /**
     * Arguments are the first and last episode numbers of a page and its offset.
     */
    private fun page(first: Int, last: Int, offset: Int) = EpisodesPageModel.of("c1", first, last, offset)

    @Test
    fun ascendingPagesSplitEveryHundredEpisodes() {
        val state = loaded(248, EpisodeSortOrderModel.ASC)
        assertTrue(state.showTabs)
        // 248 ascending splits into 0–99, 100–199 and 200–247; the last page holds 48 episodes.
        assertEquals(listOf(page(0, 99, 0), page(100, 199, 100), page(200, 247, 200)), state.pages)
    }

    @Test
    fun descendingPagesCountFromTheNewestAndSortingKeepsTheCount() {
        val state = loaded(248, EpisodeSortOrderModel.DESC)
        // Descending counts from the newest: 247 down to 148 at offset 0, then 147–48, then 47–0.
        // The offsets stay 0, 100 and 200.
        assertEquals(listOf(page(247, 148, 0), page(147, 48, 100), page(47, 0, 200)), state.pages)
        // Sort keeps the loaded total of 248 and rebuilds the pages in the new order.
        val resorted = EpisodesReducer.reduce(EpisodesAction.Sort("c1", EpisodeSortOrderModel.ASC), state)
        assertEquals(EpisodeSortOrderModel.ASC, resorted.sort)
        assertEquals(page(0, 99, 0), resorted.pages.first())
    }

    @Test
    fun aHundredEpisodesOrFewerHaveOnePageAndNoTabs() {
        val state = loaded(100, EpisodeSortOrderModel.ASC)
        // Exactly 100 episodes give one page and no tabs; tabs appear only past 100.
        assertFalse(state.showTabs)
        assertEquals(listOf(page(0, 99, 0)), state.pages)
        // A total of zero gives no pages at all.
        assertEquals(emptyList<EpisodesPageModel>(), loaded(0, EpisodeSortOrderModel.ASC).pages)
    }
}
