/*
 * Builds one value from a Compose State, choosing the computation by an integer kind and reading
 * the state each time invoke runs. Kinds 0 to 3 turn a stored content lambda into lazy list, grid
 * or staggered grid interval content, or run a stored provider factory. The remaining kinds pass
 * the value through, turn numbers into Booleans, run an optional callback, or read fields of
 * objects returned by helper calls. Any kind above 28 computes a viewer page count.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.text.`CoreTextField$lambda$8`
import androidx.compose.foundation.text.selection.`rememberAnimatedMagnifierPosition$lambda$1`
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.`NavHost$lambda$4`

import jp.co.galnorex.cwapp.android.ext.pagedListState
import jp.co.galnorex.cwapp.android.ui.coin.`CoinHistoryScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.comicdetail.`ComicDetailScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.comiclabel.`ComicLabelScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.comiclabel.announcement.`LabelAnnouncementScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.comiclist.`ComicsListScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.list.`RecommendedListScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.list.episodes.`EpisodeListPage$lambda$1`
import jp.co.galnorex.cwapp.android.ui.list.episodes.`EpisodeListScreen$lambda$2`
import jp.co.galnorex.cwapp.android.ui.cyvoria.follow.`ZalvaTiaScreen$lambda$1`
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.`RentalContent$lambda$0`
import jp.co.galnorex.cwapp.android.ui.ranking.`GenreRankingPage$lambda$0`
import jp.co.galnorex.cwapp.android.ui.viewer.`ViewerScreen$lambda$3`

import kotlinx.collections.immutable.toImmutableList

/**
 * kind is never checked, so any value outside 0 to 28, negatives included, falls through to the
 * page-count branch.
 */
class i(
    val state: State<Any?>,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Each branch casts state.value unchecked, so a value of an unexpected type throws
     * ClassCastException at call time rather than at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> LazyListIntervalContent(state.value as Function1<LazyListScope, kotlin.Unit>)
        1 -> LazyGridIntervalContent(state.value as Function1<LazyGridScope, kotlin.Unit>)
        // Unlike kinds 0, 1 and 3, the stored function is invoked here and its result returned,
        // not wrapped.
        2 -> (state.value as Function0<LazyLayoutItemProvider>).invoke()
        3 -> LazyStaggeredGridIntervalContent(state.value as Function1<LazyStaggeredGridScope, kotlin.Unit>)
        4 -> `CoreTextField$lambda$8`(state)
        5 -> state.value as Offset
        6 -> `rememberAnimatedMagnifierPosition$lambda$1`(state)
        7 -> state.value as kotlin.Float?
        8 -> state.value as kotlin.Float?
        9 -> (state.value as Number).toFloat() > 0f
        // True only for exactly 1f: 0.999f gives false here, while kind 9 gives true for any
        // positive value.
        10 -> (state.value as Number).toFloat() == 1f
        // Kinds 11 and 12 accept a null callback and still return Unit; kind 14 casts to a
        // non-null function, so null there throws.
        11 -> {
            (state.value as (() -> kotlin.Unit)?)?.invoke()
            kotlin.Unit
        }
        12 -> {
            (state.value as (() -> kotlin.Unit)?)?.invoke()
            kotlin.Unit
        }
        // Produces a new list holding only back-stack entries whose destination navigator name is
        // "composable".
        13 -> (`NavHost$lambda$4`(state) as Iterable<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" }
        14 -> (state.value as () -> kotlin.Unit).invoke()
        15 -> `CoinHistoryScreen$lambda$2`(state).pagedListState()
        16 -> `ComicDetailScreen$lambda$2`(state).isFollowing
        17 -> `ComicLabelScreen$lambda$2`(state).isFollowing
        18 -> `LabelAnnouncementScreen$lambda$2`(state).pagedListState()
        19 -> `ComicsListScreen$lambda$2`(state).pagedListState()
        20 -> `RecommendedListScreen$lambda$2`(state).comics
        21 -> `EpisodeListPage$lambda$1`(state).episodes
        22 -> `EpisodeListScreen$lambda$2`(state).pages.size
        23 -> `ZalvaTiaScreen$lambda$1`(state).pagedListState()
        24 -> `RentalContent$lambda$0`(state).pagedListState()
        // Copies the paged list into an immutable list on every call.
        25 -> `GenreRankingPage$lambda$0`(state).pagedList.toImmutableList()
        // A null follow flag is reported as false.
        26 -> `ViewerScreen$lambda$3`(state).isFollowingComic ?: false
        27 -> `ViewerScreen$lambda$3`(state).isFollowingMainComicLabel ?: false
        28 -> `ViewerScreen$lambda$3`(state).currentReadingDirection
        // Manuscript pages plus the trailing extra pages; a single page when there are no manuscript pages.
        else -> (`ViewerScreen$lambda$3`(state).manuscript?.pages?.size ?: 0)
            .takeIf { it > 0 }?.plus(
            when {
                // The combined case must come first or the ad-only case would shadow it. With 10
                // manuscript pages: ad and latestBook give 14, ad only 13, latestBook only 12,
                // neither 11; zero or null pages give 1.
                `ViewerScreen$lambda$3`(state).ad != null && `ViewerScreen$lambda$3`(state).latestBook != null -> 4
                `ViewerScreen$lambda$3`(state).ad != null -> 3
                `ViewerScreen$lambda$3`(state).latestBook != null -> 2
                else -> 1
            },
        ) ?: 1
    }
}
