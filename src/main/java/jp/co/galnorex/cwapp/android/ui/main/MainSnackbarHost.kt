/*
 * Renders the current snackbar with either a bound custom composable or the standard Material
 * snackbar.
 */
package jp.co.galnorex.cwapp.android.ui.main

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Shows the snackbars that screens post through the MainScreenBinder: the custom content a screen
 * bound last, else the plain message.
 */
@Composable
internal fun MainSnackbarHost(
    hostState: SnackbarHostState,
    binderCustomSnackBar: State<(@Composable () -> Unit)?>,
) {
    // The fallback runs only when no lambda is bound, because invoke returns Unit, not null.
    // Custom content ignores the snackbar data, but hostState still controls when it appears and
    // goes.
    SnackbarHost(hostState = hostState) { data ->
        binderCustomSnackBar.value?.invoke() ?: Snackbar(snackbarData = data)
    }
}
