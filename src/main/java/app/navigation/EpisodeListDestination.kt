/*
 * Opens the episode list for a comic whose details, id, episode count and title all arrive as
 * route arguments. The comic travels as URI-encoded JSON and is parsed before EpisodeListScreen is
 * composed.
 */
package app.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.list.episodes.EpisodeListScreen
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import kotlinx.serialization.json.Json

class EpisodeListDestination(
    private val binder: MainScreenBinder,
    private val navigator: MainNavigator,
    private val onScreenStart: (isStart: Boolean) -> Unit,
    private val onScreenEnd: (isEnd: Boolean) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Suppress("LongMethod")
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        onScreenStart(true)
        onScreenEnd(true)

        val argComic = entry.arguments?.getString("comic")

        // Each !! throws when the arguments bundle is null or, for the strings, when the key is
        // absent. getInt yields 0 for a missing key, so a missing episode count opens with
        // initialTab 0. Invalid comic JSON makes decodeFromString throw.
        EpisodeListScreen(
            navigator = navigator,
            mainScreenBinder = binder,
            comic = Json.decodeFromString<ComicDetailModel>(Uri.decode(argComic)),
            comicId = entry.arguments?.getString("comicId")!!,
            initialTab = entry.arguments?.getInt("episodesCount")!!,
            comicTitle = entry.arguments?.getString("comicTitle")!!,
        )
    }
}
