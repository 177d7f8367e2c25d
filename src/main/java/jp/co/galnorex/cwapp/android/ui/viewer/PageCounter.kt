/*
 * Fades the page counter in and out, driven only by visible; the content comes from
 * PageCounterContent, which gets the index, the page count and a coroutine scope remembered here.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

private const val PAGE_COUNTER_DISPLAY_TIME = 1500L

@Composable
fun PageCounter(
    visible: Boolean,
    index: Int,
    pageCount: Int,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // PageCounterContent returns a lambda, which is run here with the AnimatedVisibility scope
        // as its receiver.
        PageCounterContent(index, modifier, coroutineScope, pageCount).invoke(this)
    }
}

@Preview
@Composable
fun PageCounterPreview() {
    PageCounter(true, 1, 20)
}
