/*
 * Composes the main scrolling content of a screen. It chooses by index between the comic label
 * column and the home column and passes the same navigator to both.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.home.HomeLazyColumn
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.home.HomeState

class ScreenContentLambda(
    private val screenIndex: Int,
    private val screenState: State<*>,
    private val mainNavigator: MainNavigator,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading screenState.value here makes the content recompose when that state changes. The
        // cast must match the index, ComicLabelState for 0 and HomeState for any other index, or
        // it throws.
        when (screenIndex) {
            0 -> {
                ComicLabelLazyColumn(
                    labelState = screenState.value as ComicLabelState,
                    mainNavigator = mainNavigator,
                )
            }

            else -> {
                HomeLazyColumn(
                    state = screenState.value as HomeState,
                    navigator = mainNavigator,
                )
            }
        }
    }
}
