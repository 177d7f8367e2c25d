/*
 * Shows a cancellable dialog for reading an episode through a daily video reward. BasicDialog
 * holds DailyRewardDialogContent in its body and a centred cancel button in its bottom slot. The
 * dialog's own cancel and the bottom button both call onCancelClicked, so the caller handles them
 * alike.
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
 * The error slot composes showError only while error is non-null. showError receives no argument,
 * so the caller's lambda must capture any error details it displays.
 */
@Composable
fun DailyRewardDialog(
    episodeTitle: String,
    duration: EpisodeDuration,
    error: AppError?,
    onCancelClicked: () -> Unit,
    onDailyVideoRewardClicked: () -> Unit,
    showError: @Composable BoxScope.() -> Unit
) {
    BasicDialog(
        onCancelClicked = onCancelClicked,
        hasBottom = true,
        error = { if (error != null) showError() },
        bottomContent = { CancelButton(Modifier.align(Alignment.Center), onCancel = onCancelClicked) },
        content = {
            DailyRewardDialogContent(
                title = episodeTitle,
                duration = duration,
                onAction = onDailyVideoRewardClicked
            )
        }
    )
}

/**
 * Renders the normal state only, with a null error and no-op callbacks, at the top of a full-size
 * column.
 */
@MultiDevicePreviews
@Composable
fun DailyVideoRewardDialogPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        DailyRewardDialog(
            episodeTitle = "エピソードタイトルエピソードタイトルエピソードタイトル",
            duration = EpisodeDuration.of(24),
            error = null,
            onCancelClicked = { },
            onDailyVideoRewardClicked = { },
            showError = { }
        )
    }
}
