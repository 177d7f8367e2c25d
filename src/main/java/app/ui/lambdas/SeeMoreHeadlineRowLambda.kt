/*
 * Lets callers that need a RowScope content object pass one that leaves the slot empty.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object SeeMoreHeadlineRowLambda {
    // Renders nothing.
    @Composable
    operator fun invoke(scope: RowScope) {
    }
}
