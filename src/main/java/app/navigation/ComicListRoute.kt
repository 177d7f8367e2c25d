/*
 * Renders the comic list destination. On each composition it reports true to both the enter and
 * exit callbacks, then decodes the list type from the back-stack entry's "type" argument. It sets
 * the top bar title from the "screen" argument and passes the decoded type to ComicsListScreen.
 * The instance itself is the composable content lambda, so a navigation graph can register it
 * directly, and invoke only forwards to renderRoute.
 */
package app.navigation

import android.net.Uri

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.comiclist.ComicsListScreen
import jp.co.galnorex.cwapp.comiclist.ComicListType

import kotlinx.serialization.json.Json

class ComicListRoute(
    private val screenBinder: MainScreenBinder,
    private val navigator: MainNavigator,
    private val onEnterChange: (Boolean) -> Unit,
    private val onExitChange: (Boolean) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) =
        renderRoute(animatedContentScope, backStackEntry)

    @Composable
    fun renderRoute(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        onEnterChange(true)
        onExitChange(true)
        // The "type" argument carries a URL-encoded JSON form of ComicListType, so it is
        // URL-decoded before kotlinx.serialization parses it. Malformed JSON makes
        // decodeFromString throw during composition.
        val type = Json.decodeFromString<ComicListType>(Uri.decode(backStackEntry.arguments?.getString("type")))
        val screen = backStackEntry.arguments?.getString("screen")
        screenBinder.topBarBind(
            TopBarState(
                {
                    // The screen argument is matched against ComicListTopScreen names. An absent
                    // or unknown value falls back to the same hall title that Hall uses.
                    Text(
                        text = when (screen) {
                            ComicListTopScreen.Hall.name -> stringResource(id = R.string.extra_menu_hall_title)
                            ComicListTopScreen.CyvoRia.name -> stringResource(id = R.string.tab_my_comics)
                            ComicListTopScreen.Top.name -> stringResource(id = R.string.tab_bookshelf)
                            else -> stringResource(id = R.string.extra_menu_hall_title)
                        },
                    )
                },
            ),
        )
        ComicsListScreen(
            type = type,
            navigator = navigator,
            mainScreenBinder = screenBinder,
        )
    }
}
