/*
 * Renders the comic list for a list type carried in the route. It reports screen start and end to
 * the caller, then reads the "type" argument as URI-encoded JSON. It sets a fixed title on the
 * shared top bar through the binder, then composes ComicsListScreen with that type.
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

class ComicListTypeDestination(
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
        // Both callbacks get true on every composition of this destination, not only the first,
        // because they run in the composable body.
        onScreenStart(true)
        onScreenEnd(true)

        val comicListTypeArg = entry.arguments?.getString("type")
        // Decoding comes before parsing because the route carries the JSON percent-encoded. Text
        // that is not valid JSON for ComicListType makes decodeFromString throw.
        val type = Json.decodeFromString<ComicListType>(Uri.decode(comicListTypeArg))

        binder.topBarBind(
            TopBarState(
                title = {
                    Text(text = stringResource(R.string.comic_list_title))
                },
            ),
        )

        // Of the three comic list destinations, only this one passes isCheckListModeNeeded = true.
        ComicsListScreen(
            navigator = navigator,
            type = type,
            isCheckListModeNeeded = true,
            mainScreenBinder = binder,
        )
    }
}
