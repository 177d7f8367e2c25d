/*
 * Shows a message toast that fades out by itself. A remembered flag starts true, a launched effect
 * clears it after the display time, and the animated alpha follows the flag. The toast is never
 * taken out of composition: it stays laid out at zero alpha until the caller removes it.
 */
package jp.co.galnorex.cwapp.android.components.toast

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.exception.AppError
import kotlinx.coroutines.delay

/**
 * Milliseconds at full opacity before the 700ms fade starts, so the toast is visible for about
 * 2200ms in all.
 */
const val TEXT_TOAST_DISPLAY_TIME = 1500L

@Preview
@Composable
fun PagedErrorToastPreview() {
    TextToast(
        AppError.NetworkError.message,
    )
}

@Composable
fun TextToast(
    message: String,
    modifier: Modifier = Modifier
) {
    // The key is Unit, so the timer starts once each time the toast enters composition; a new
    // message passed to the same instance does not restart it.
    val state = remember { mutableStateOf(true) }
    // Hide the toast once the display time has passed
    LaunchedEffect(Unit) {
        delay(TEXT_TOAST_DISPLAY_TIME)
        state.value = false
    }
    // The starting value equals the first target of 1f, so the toast appears at once with no
    // fade-in and only fades out.
    val toastAlpha = animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = tween(durationMillis = 700),
        label = ""
    )
    // Alpha is applied before the padding and background, so the background fades together with
    // the text.
    Box(
        modifier = modifier
            .alpha(toastAlpha.value)
            .padding(horizontal = CWTheme.dim.space16dp, vertical = 0.dp)
            .background(CWTheme.colorScheme.toastBg, shape = CWTheme.shapes.large)
    ) {
        Text(
            text = message,
            modifier = Modifier
                .padding(CWTheme.dim.space16dp),
            style = CWTheme.typography.noteM,
            color = CWTheme.colorScheme.textWhite,
            textAlign = TextAlign.Center
        )
    }
}
