/*
 * Shows a heart Lottie animation from a raw resource stacked above an empty snackbar card, with a
 * multi-device preview.
 */
package jp.co.galnorex.cwapp.android.components.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews

@Composable
fun EarnedRewardWithAnimationSnackBar(modifier: Modifier = Modifier) {
    // The composition stays null until the resource loads, so the animation draws nothing at
    // first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.heart))

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // With default arguments, the animation sits above the card in the Column.
        LottieAnimation(composition = composition)
        // The caller's modifier goes to the card only, so the animation and outer Column keep
        // their own sizing.
        BasicCustomSnackBar(
            modifier = modifier,
            content = {},
        )
    }
}

@MultiDevicePreviews
@Composable
fun EarnedRewardWithAnimationSnackBarPreview() {
    EarnedRewardWithAnimationSnackBar()
}
