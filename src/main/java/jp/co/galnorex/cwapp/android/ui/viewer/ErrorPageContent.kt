/*
 * Shows the network error view with a retry action, calling onErrorShown each time this function
 * composes, before the view is emitted.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.error.NetworkErrorManuscript

@Composable
internal fun ErrorPageContent(
    onErrorShown: () -> Unit,
    modifier: Modifier,
    onRetry: () -> Unit
) {
    onErrorShown()
    NetworkErrorManuscript(
        modifier = modifier,
        onRetryClicked = onRetry,
    )
}
