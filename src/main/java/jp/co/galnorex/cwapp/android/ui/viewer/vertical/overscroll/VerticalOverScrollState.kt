package jp.co.galnorex.cwapp.android.ui.viewer.vertical.overscroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun rememberVerticalOverScrollState(
    onTopOverScrollEnd: () -> Unit,
    onBottomOverScrollEnd: () -> Unit,
): VerticalOverScrollState {
    // This scope is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // remember has no keys, so callbacks passed on later recompositions are not picked up.
    return remember {
        VerticalOverScrollState(
            scope = scope,
            onTopOverScrollEnd = onTopOverScrollEnd,
            onBottomOverScrollEnd = onBottomOverScrollEnd
        )
    }
}
