/*
 * Calls loadNextPage when the shouldLoadNextPage flag becomes true; because the effect is keyed on
 * the value, it fires once per change rather than on every recomposition.
 */
package app.ui.pagedlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun PagedListLoadTrigger(
    shouldLoadNextPage: State<Boolean>,
    loadNextPage: () -> Unit
) {
    LaunchedEffect(key1 = shouldLoadNextPage.value) {
        if (shouldLoadNextPage.value) {
            loadNextPage.invoke()
        }
    }
}
