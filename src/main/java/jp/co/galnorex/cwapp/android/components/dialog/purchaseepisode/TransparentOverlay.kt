/*
 * Shows a dialog that contains only an outlined Cancel button, drawn over whatever is on screen.
 * Back presses and taps outside are ignored, so the onCancel callback that TransparentOverlay
 * passes down to CancelButton is the only exit the user has. A preview composable draws the
 * overlay over a full-size image.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme

/**
 * Transparent fill with a 1 dp white outline, both on the same 8 dp rounded shape; the 120 dp
 * minimum width lets a longer label widen the button while its height stays at 36 dp.
 */
@Composable
fun CancelButton(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
) {
    // clickable is applied after background and border, so a tap anywhere on the outlined box, not
    // just on the text, calls onCancel.
    Box(
        modifier = modifier
            .widthIn(min = 120.dp)
            .height(36.dp)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .border(1.dp, CWTheme.colorScheme.white, RoundedCornerShape(8.dp))
            .clickable { onCancel() }
    ) {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.align(Alignment.Center),
            color = CWTheme.colorScheme.textOnFill,
            style = CWTheme.typography.labelM
        )
    }
}

@Composable
fun TransparentOverlay(onCancel: () -> Unit) {
    // onDismissRequest does nothing, so the dialog stays until the caller stops composing
    // TransparentOverlay; turning off usePlatformDefaultWidth lets the window size to the button
    // instead of the platform's default width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        CancelButton(onCancel = onCancel)
    }
}

/**
 * Draws the overlay over a full-size drawable with a no-op cancel, to show how the outlined button
 * looks on top of content.
 */
@MultiDevicePreviews
@Composable
fun TransparentOverlayPreview() {
    Box {
        Image(
            painter = painterResource(id = R.drawable.category_fantasy),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        TransparentOverlay(onCancel = {})
    }
}
