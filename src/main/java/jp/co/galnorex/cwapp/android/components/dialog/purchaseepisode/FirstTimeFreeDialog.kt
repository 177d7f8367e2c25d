/*
 * Shows a cancellable dialog offering a first-time-free read of an episode, laid out like the
 * daily reward dialog. BasicDialog holds FirstTimeFreeDialogContent, and the bottom slot centres a
 * cancel button.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.dialog.BasicDialog
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.model.episode.EpisodeDuration

/**
 * Dismissal and the bottom cancel button both invoke onCancelClicked, while onFirstTimeFreeClicked
 * reaches the content as its onConfirm action. showError runs only when error is non-null and gets
 * no error argument, so the caller must capture what it shows.
 */
@Composable
fun FirstTimeFreeDialog(
    episodeTitle: String,
    duration: EpisodeDuration,
    error: AppError?,
    onCancelClicked: () -> Unit,
    onFirstTimeFreeClicked: () -> Unit,
    showError: @Composable BoxScope.() -> Unit
) {
    BasicDialog(
        onCancelClicked = onCancelClicked,
        hasBottom = true,
        error = { if (error != null) showError() },
        bottomContent = { CancelButton(Modifier.align(Alignment.Center), onCancel = onCancelClicked) },
        content = {
            FirstTimeFreeDialogContent(
                label = episodeTitle,
                duration = duration,
                onConfirm = onFirstTimeFreeClicked
            )
        }
    )
}

/**
 * Passes a null error and empty callbacks, so only the error-free layout appears.
 */
@MultiDevicePreviews
@Composable
fun FirstTimeFreeDialogPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        FirstTimeFreeDialog(
            episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトル",
            duration = EpisodeDuration.of(24),
            error = null,
            onCancelClicked = { },
            onFirstTimeFreeClicked = { },
            showError = { }
        )
    }
}
