/*
 * Fetches ComicListStore from the app's Koin graph after a sign-up through TutorialStore, then
 * drives the store with ComicListActionCreator actions. Each test checks both the request the
 * backend logged and the resulting state. The run helper dispatches an action and waits for a new
 * logged request and a settled status, so every assertion sees the state of a complete load.
 * Paging is checked by offset with pages of 20. The failed states are produced by stopping and
 * starting the backend between dispatches.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.android.AppRule
import jp.co.galnorex.cwapp.android.CwApplication
import jp.co.galnorex.cwapp.android.ext.canLoadNextPage
import jp.co.galnorex.cwapp.android.idleUntil
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
import jp.co.galnorex.cwapp.pagedsource.ext.pagedViewState
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The comic lists' store as the app builds it (Koin of CwApplication, signed up as after the tutorial) against the
 * stand-in backend: each list type's request, paging by offset, and the empty and failed states the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CwApplication::class)
class ComicListJobsTest {
    /**
     * Only the app rule is used here; no screen is composed.
     */
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so the global Koin context is read when used, after the rule has run, rather than
     * when the test object is built.
     */
    private val koin get() = GlobalContext.get()
    private val actions get() = koin.get<ComicListActionCreator>()

    @Before
    fun signUp() {
        val tutorial = koin.get<TutorialStore>()
        tutorial.dispatch(koin.get<TutorialActionCreator>().startApp(emptyList()))
        // idleUntil reports whether its condition was met, so a sign-up that never succeeds fails
        // here.
        assertTrue(idleUntil { tutorial.observeState().value.signupUserStatus == Status.Success })
    }

    private fun ComicListStore.state() = observeState().value

    /**
     * Requires both a new logged request and a status past Processing and Initialize. A status
     * check alone could see the previous load's Success before the new load starts.
     */
    private fun ComicListStore.run(action: jp.co.galnorex.cwapp.redux.AsyncAction) {
        val before = app.backend.requestLog.size
        dispatch(action)
        assertTrue(idleUntil { app.backend.requestLog.size > before && state().status !is Status.Processing &&
            state().status !is Status.Initialize })
        // Runs the looper for a further 200 with no condition, so work queued after the status
        // change gets to run.
        idleUntil(200) { false }
    }

    /**
     * Image requests are skipped, so the comparison is made against the list request.
     */
    private fun lastRequest() = app.backend.requestLog.last { !it.contains("/images/") }

    @Test
    fun eachListTypeAsksItsOwnListOfTheBackend() {
        // Pairs each list type with the prefix of its request. Several types share the same comics
        // path and are told apart by the query parameters checked below.
        val cases = listOf(
            ComicListType.Pickup("staff-picks", "Staff picks", screen = ComicListTypeScreen.HOME) to
                "GET /v1/comics/pickup_comics/staff-picks?offset=0&limit=20",
            ComicListType.SearchNewArrivals to "GET /v1/comics/new?offset=0&limit=20",
            ComicListType.HomeDailyReward to "GET /v1/comics?",
            ComicListType.ComicLabelDailyReward("1", "Galnorex Comics") to "GET /v1/labels/1/comics?",
            ComicListType.ComicLabelAll("2", "Night Press") to "GET /v1/labels/2/comics?",
            ComicListType.ComicLabelOneShot("2", "Night Press") to "GET /v1/labels/2/comics?",
            ComicListType.ComicLabelRanking("3", "Ribbon Gate") to "GET /v1/labels/3/comics/ranking?",
            ComicListType.SearchByTag("t-new", "New series", ComicListTypeScreen.SEARCH) to "GET /v1/comics?",
            ComicListType.SearchByGenre("g2-fantasy", "Fantasy", "g3-isekai", "Isekai", ComicListTypeScreen.SEARCH) to
                "GET /v1/comics?",
            ComicListType.SearchResult("ghost") to "GET /v1/search/comics?",
        )
        val titles = mutableMapOf<ComicListType, List<String>>()
        for ((type, request) in cases) {
            // The store is fetched again for each case.
            val store = koin.get<ComicListStore>()
            store.run(actions.load(type))
            assertEquals(type.toString(), Status.Success, store.state().status)
            // The request must match the prefix and end in a 200 answer.
            assertTrue("$type: ${lastRequest()}", lastRequest().startsWith(request) && lastRequest().endsWith("-> 200"))
            titles[type] = store.state().pagedList.map { it.title }
        }
        // Of all the cases, only the home and label daily-reward lists send
        // daily_reward_only=true.
        val daily = app.backend.requestLog.filter { it.contains("daily_reward_only=true") }
        assertEquals(2, daily.size)
        // cases[0] is the pickup list; titles are compared in the order the backend returned them.
        assertEquals(listOf("Star Courier", "Clockwork Dragoon", "Reborn as the Villainess"), titles[cases[0].first])
        assertEquals(listOf("Monday Two", "Clockwork Dragoon", "Star Courier"), titles[ComicListType.HomeDailyReward])
        assertEquals(listOf("Star Courier"), titles[ComicListType.ComicLabelDailyReward("1", "Galnorex Comics")])
        assertEquals(listOf("My Neighbour the Ghost"), titles[ComicListType.ComicLabelOneShot("2", "Night Press")])
        // cases[7] is the tag search; its tag is checked in the query on the next line.
        assertEquals(listOf("Reborn as the Villainess", "Deep Sea Library"), titles[cases[7].first])
        assertTrue(app.backend.requestLog.any { it.startsWith("GET /v1/comics?") && it.contains("tag_id=t-new") })
        // cases[8] is the genre search, which needs both genre ids in one request.
        assertEquals(listOf("Star Courier"), titles[cases[8].first])
        assertTrue(app.backend.requestLog.any { it.contains("genre2_id=g2-fantasy") && it.contains("genre3_id=g3-isekai") })
        assertEquals(listOf("My Neighbour the Ghost"), titles[ComicListType.SearchResult("ghost")])
    }

    @Test
    fun theNextPageStartsAtTheLoadedCountAndStopsAfterAShortPage() {
        // 25 extra comics make the new-arrivals list longer than one page of 20.
        app.backend.addCatalogueExtras(comics = 25)
        val store = koin.get<ComicListStore>()
        store.run(actions.load(ComicListType.SearchNewArrivals))
        assertEquals(20, store.state().pagedList.size)
        assertEquals(PagedViewState.LIST_HAS_NEXT_PAGE, store.state().pagedViewState())
        assertTrue(store.state().canLoadNextPage())

        // The offset is the number already loaded, 20.
        store.run(actions.loadMore(ComicListType.SearchNewArrivals, store.state().pagedList.size))
        assertEquals("GET /v1/comics/new?offset=20&limit=20 -> 200", lastRequest())
        // 20 from the first page plus 12 from the second gives 32. A second page shorter than 20
        // means there is no further page.
        assertEquals(32, store.state().pagedList.size)
        // All ids are distinct, so no comic is repeated across the two pages.
        assertEquals(32, store.state().pagedList.map { it.comicId }.toSet().size)
        assertEquals(PagedViewState.LIST_LOADED, store.state().pagedViewState())
        assertFalse(store.state().canLoadNextPage())

        // a refresh starts again from the first page, replacing the list
        store.run(actions.load(ComicListType.SearchNewArrivals))
        assertEquals("GET /v1/comics/new?offset=0&limit=20 -> 200", lastRequest())
        assertEquals(20, store.state().pagedList.size)
    }

    @Test
    fun anEmptyResultAndFailedLoadsShowAsTheScreenExpects() {
        val store = koin.get<ComicListStore>()
        store.run(actions.load(ComicListType.SearchResult("no such comic")))
        // A successful load with no items maps to the empty state.
        assertEquals(PagedViewState.EMPTY, store.state().pagedViewState())

        // With the backend stopped, the first load fails with nothing loaded.
        app.backend.stop()
        val failing = koin.get<ComicListStore>()
        // Dispatched directly, because run waits for a logged request.
        failing.dispatch(actions.load(ComicListType.SearchNewArrivals))
        assertTrue(idleUntil { failing.state().status is Status.Failure })
        assertEquals(PagedViewState.FAILED_FIRST_LOAD, failing.state().pagedViewState())

        // Restarted and filled so that a full first page of 20 loads.
        app.backend.start()
        app.backend.addCatalogueExtras(comics = 25)
        val paged = koin.get<ComicListStore>()
        paged.run(actions.load(ComicListType.SearchNewArrivals))
        app.backend.stop()
        // Loads more from offset 20 while the backend is stopped again.
        paged.dispatch(actions.loadMore(ComicListType.SearchNewArrivals, 20))
        assertTrue(idleUntil { paged.state().status is Status.Failure })
        // the loaded page stays, with the "reload" footer; no further page is asked for by scrolling
        assertEquals(20, paged.state().pagedList.size)
        assertEquals(PagedViewState.FAILED_LOAD_MORE, paged.state().pagedViewState())
        assertFalse(paged.state().canLoadNextPage())
        // Leaves the backend started again after the failure checks.
        app.backend.start()
    }
}
