/*
 * Holds main-screen state in a Moko ViewModel. Top bar state and custom snackbar content live in
 * private MutableStateFlows that are exposed read-only. Plain snackbars go through one shared
 * SnackbarHostState. Each update runs in viewModelScope, so callers return at once and the work is
 * cancelled when the ViewModel is cleared.
 */
package jp.co.galnorex.cwapp.android.components.mainscreen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import dev.icerock.moko.mvvm.viewmodel.ViewModel

import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainScreenViewModel : ViewModel(), MainScreenBinder {

    /**
     * Starts from a TopBarState built with an empty lambda until a screen binds its own.
     */
    private val _mutableTopBarState =
        MutableStateFlow(
            TopBarState({})
        )
    override val topBarState: StateFlow<TopBarState> = _mutableTopBarState

    private val _customSnackBarContent =
        MutableStateFlow<(@Composable () -> Unit)?>(null)
    override val customSnackBarContent: StateFlow<(@Composable () -> Unit)?> =
        _customSnackBarContent.asStateFlow()

    override val snackbarHostState = SnackbarHostState()

    override fun topBarBind(state: TopBarState) {
        viewModelScope.launch {
            _mutableTopBarState.emit(state)
        }
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, which is why it is launched.
     * Overlapping calls queue and show one at a time.
     */
    override fun showSnackbar(message: String) {
        viewModelScope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }

    /**
     * StateFlow skips values equal to the current one, so emitting the same lambda again causes no
     * update.
     */
    override fun showCustomSnackBar(content: @Composable () -> Unit) {
        viewModelScope.launch {
            _customSnackBarContent.emit(content)
        }
    }

}
