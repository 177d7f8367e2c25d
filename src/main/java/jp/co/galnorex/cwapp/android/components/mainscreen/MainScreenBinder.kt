/*
 * Lets screens control the shared main-screen chrome by pairing each observable value with the
 * call that updates it.
 */
package jp.co.galnorex.cwapp.android.components.mainscreen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState

import kotlinx.coroutines.flow.StateFlow

interface MainScreenBinder {
    val topBarState: StateFlow<TopBarState>
    fun topBarBind(state: TopBarState)

    val snackbarHostState: SnackbarHostState
    fun showSnackbar(message: String)

    /**
     * Nullable, so observers must handle the case where no custom content is set.
     */
    val customSnackBarContent: StateFlow<(@Composable () -> Unit)?>
    fun showCustomSnackBar(content: @Composable () -> Unit)
}
