/*
 * Supplies two composable content lambdas: a navigation destination for the coin history screen
 * and the page content for a pager over ranking categories. Each keeps its dependencies as
 * constructor fields and does its work in invoke, so it can stand where a composable lambda is
 * expected.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import ui.homeranking.ComicClickHandler
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.CoinHistoryScreen
import jp.co.galnorex.cwapp.android.ui.home.genreranking.HomeGenreRankingPage
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import kotlinx.collections.immutable.ImmutableList

class CoinHistoryDestination(
    private val onScreenStart: (isStart: Boolean) -> Unit,
    private val onScreenEnd: (isEnd: Boolean) -> Unit,
    private val binder: MainScreenBinder,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // As in the other destinations, both callbacks receive true on every composition, before
        // the screen is composed.
        onScreenStart(true)
        onScreenEnd(true)
        CoinHistoryScreen(
            mainScreenBinder = binder,
        )
    }
}

class HomeGenreRankingPagerContent(
    private val categories: ImmutableList<RankingCategoryModel>,
    private val navigator: MainNavigator,
    private val lazyDependency: Lazy<FirebaseEventTracker>,
) : @Composable (PagerScope, Int) -> Unit {

    /**
     * remember is keyed on page and categories, so a composed page picks up the current category
     * when either changes.
     */
    @Composable
    override fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // Pages wrap around the category list
        val category = remember(page, categories) { categories[page % categories.size] }
        // With 5 categories, page 7 selects categories[2], and an empty list makes the modulo
        // divide by zero and throw. The full-ranking click navigates with the category chosen
        // above. The tracker is handed on as a Lazy without being resolved here.
        HomeGenreRankingPage(
            model = category,
            onComicLinkButtonClick = ComicClickHandler(navigator, lazyDependency),
            onNavigateToFullRankingClick = { navigator.navigateToShowMoreRanking(category) },
        )
    }
}
