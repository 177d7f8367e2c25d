/*
 * Draws the given content inside a Box whose only styling is top padding of the given size. No
 * padding is added on the other sides.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class PaddedBoxContentLambda(
    private val topPadding: Dp,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(top = topPadding)) { content() }
    }
}
