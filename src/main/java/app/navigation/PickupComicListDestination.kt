/*
 * Opens the pickup comic list. The pickup id from the route becomes the category of a
 * ComicListType.Pickup with the WEBVIEW screen value, the top bar gets the fixed pickup title, and
 * ComicsListScreen shows the result.
 */
package app.navigation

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
import jp.co.galnorex.cwapp.comiclist.ComicListTypeScreen

class PickupComicListDestination(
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
        // Called with true on each composition, ahead of binding the top bar.
        onScreenStart(true)
        onScreenEnd(true)

        binder.topBarBind(
            TopBarState(
                title = {
                    Text(text = stringResource(R.string.pickup_title))
                },
            ),
        )

        // Unlike the JSON-typed destinations, this one builds the type here. The !! makes a
        // missing pickupId argument, or a null arguments bundle, throw while composing, after the
        // top bar has already been bound.
        ComicsListScreen(
            navigator = navigator,
            type = ComicListType.Pickup(
                categoryId = entry.arguments?.getString("pickupId")!!,
                categoryName = "",
                screen = ComicListTypeScreen.WEBVIEW,
            ),
            mainScreenBinder = binder,
        )
    }
}
