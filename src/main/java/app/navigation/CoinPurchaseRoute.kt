/*
 * Renders the coin purchase screen for a navigation back-stack entry, in the shape Compose
 * navigation expects for destination content. On each composition it reads the episode, comic code
 * and comic title from the entry's arguments. It decodes the episode from JSON and reports the
 * active and inactive flags through the two callbacks. It then hands everything, with the bound
 * binder and navigator, to CoinPurchaseScreen.
 */
package app.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseScreen
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import kotlinx.serialization.json.Json

class CoinPurchaseRoute(
    private val binder: MainScreenBinder,
    private val navigator: MainNavigator,
    private val onActive: (Boolean) -> Unit,
    private val onInactive: (Boolean) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The episode argument is a URL-encoded JSON string
        val argument = backStackEntry.arguments?.getString("episode")
        // Uri.decode undoes the URL encoding before parsing, and malformed JSON makes
        // decodeFromString throw instead of yielding a model.
        val episode = Json.decodeFromString(EpisodeHeadLineModel.serializer(), Uri.decode(argument))
        val comicCode = backStackEntry.arguments?.getString("comicCode")
        val comicTitle = backStackEntry.arguments?.getString("comicTitle")
        // These callbacks run on every recomposition, before the screen is drawn, always passing
        // true to onActive and false to onInactive.
        onActive(true)
        onInactive(false)
        CoinPurchaseScreen(
            mainScreenBinder = binder,
            navigator = navigator,
            episode = episode,
            comicCode = comicCode,
            comicTitle = comicTitle,
        )
    }
}
