/*
 * Shows search results as a comic list. The list type comes from the route as JSON, and the search
 * word from a separate argument becomes the top bar title. Only the type is passed on to
 * ComicsListScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.comiclist.ComicsListScreen
import jp.co.galnorex.cwapp.comiclist.ComicListType
import kotlinx.serialization.json.Json

class SearchComicListDestination(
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

        // With no "type" argument the function returns right after the start and end callbacks, so
        // neither the top bar nor the list is composed.
        val typeArg = entry.arguments?.getString("type") ?: return
        // Parsed as is, with no Uri.decode step as in ComicListTypeDestination. Invalid JSON makes
        // decodeFromString throw.
        val type = Json.decodeFromString<ComicListType>(typeArg)
        val searchWord = entry.arguments?.getString("searchWord")

        // The title is the search word, or an empty string when that argument is absent. The
        // bar has no actions on this screen.
        binder.topBarBind(
            TopBarState(
                title = { Text(text = searchWord.orEmpty()) },
            ),
        )

        ComicsListScreen(
            navigator = navigator,
            type = type,
            mainScreenBinder = binder,
        )
    }
}
