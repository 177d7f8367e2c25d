package jp.co.galnorex.cwapp.android.components.button.follow

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import composables.UnFollowIconLambda

/**
 * The following mark (a check); calls onUnFollowClicked on each tap, with IconButton handling the click.
 */
@Composable
fun UnFollowButton(
    onUnFollowClicked: () -> Unit
) {
    IconButton(onClick = onUnFollowClicked) {
        UnFollowIconLambda()
    }
}

@Preview
@Composable
fun UnFollowButtonPreview() {
    UnFollowButton {}
}
