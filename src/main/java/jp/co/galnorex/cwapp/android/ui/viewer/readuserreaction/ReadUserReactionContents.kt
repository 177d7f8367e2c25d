/*
 * Picks one of four after-reading layouts from the viewer's afterReadingType and forwards the
 * screen's callbacks into it, then adds a fixed 50dp spacer below. ReadUserReactionContents holds
 * no state of its own: it reads ViewerState and passes each handler through unchanged, so the
 * caller owns both the data and the reactions to clicks. The four previews feed it mock states
 * built with different flags and no-op handlers.
 */
package jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.preview.mock.viewerStatePreview
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.FinishedFinalContents
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.LatestOrSuspendFinalContents
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.NextEpisodeWithFinalContents
import jp.co.galnorex.cwapp.android.ui.viewer.readuserreaction.readtype.OneShotFinalContents
import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import jp.co.galnorex.cwapp.model.screen.AfterReadingType
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * Which branch this preview shows depends on the afterReadingType that viewerStatePreview derives
 * from the flags given, not on the preview name.
 */
@Preview(name = "連載終了")
@Composable
fun FinishedPreview() {
    // Only isComicTypeSerial is set here; every other preview flag keeps its default.
    val state = viewerStatePreview(isComicTypeSerial = true)
    ReadUserReactionContents(
        viewerState = state,
        onNextEpisodeButtonClicked = {},
        onLikeClicked = {},
        onUnLikeClicked = {},
        onFollowComic = {},
        onUnFollowComic = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {},
        onAfterReadingComicClicked = {},
    )
}

@Preview(name = "次話あり")
@Composable
fun NextEpisodeWithPreview() {
    // Only hasNextEpisode is set, unlike the serial-based previews.
    val state = viewerStatePreview(hasNextEpisode = true)
    ReadUserReactionContents(
        viewerState = state,
        onNextEpisodeButtonClicked = {},
        onLikeClicked = {},
        onUnLikeClicked = {},
        onFollowComic = {},
        onUnFollowComic = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {},
        onAfterReadingComicClicked = {},
    )
}

@Preview(name = "連載中または連載中断")
@Composable
fun OnGoingOrSuspendPreview() {
    // Sets both isComicTypeSerial and isOnGoingOrSuspend, the only preview that combines two
    // flags.
    val state = viewerStatePreview(isComicTypeSerial = true, isOnGoingOrSuspend = true)
    ReadUserReactionContents(
        viewerState = state,
        onNextEpisodeButtonClicked = {},
        onLikeClicked = {},
        onUnLikeClicked = {},
        onFollowComic = {},
        onUnFollowComic = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {},
        onAfterReadingComicClicked = {},
    )
}

@Preview(name = "読切")
@Composable
fun OneShotPreview() {
    // Uses the defaults of viewerStatePreview with no flags set.
    val state = viewerStatePreview()
    ReadUserReactionContents(
        viewerState = state,
        onNextEpisodeButtonClicked = {},
        onLikeClicked = {},
        onUnLikeClicked = {},
        onFollowComic = {},
        onUnFollowComic = {},
        onFollowLabel = {},
        onUnFollowLabel = {},
        onLabelClicked = {},
        onAfterReadingComicClicked = {},
    )
}

/**
 * Each handler is forwarded unchanged, but not every branch receives all of them, so a handler
 * passed here can go unused for a given afterReadingType.
 */
@Composable
fun ReadUserReactionContents(
    viewerState: ViewerState,
    onNextEpisodeButtonClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onUnLikeClicked: () -> Unit,
    onFollowComic: () -> Unit,
    onUnFollowComic: () -> Unit,
    onFollowLabel: () -> Unit,
    onUnFollowLabel: () -> Unit,
    onLabelClicked: () -> Unit,
    onAfterReadingComicClicked: (ComicGridModel) -> Unit,
) {
    // afterReadingType is nullable, which is why null appears as a case below.
    when (viewerState.afterReadingType) {
        // READ_NEXT is the only branch that receives onNextEpisodeButtonClicked, and it gets no
        // comic follow handlers.
        AfterReadingType.READ_NEXT ->
            NextEpisodeWithFinalContents(
                viewerState = viewerState,
                onLikeClicked = onLikeClicked,
                onUnLikeClicked = onUnLikeClicked,
                onNextEpisodeButtonClicked = onNextEpisodeButtonClicked,
                onComicClicked = onAfterReadingComicClicked,
                onFollowLabel = onFollowLabel,
                onUnFollowLabel = onUnFollowLabel,
                onLabelClicked = onLabelClicked,
            )

        // FOLLOW is the only branch that receives onFollowComic and onUnFollowComic; it gets no
        // next-episode handler.
        AfterReadingType.FOLLOW ->
            LatestOrSuspendFinalContents(
                viewerState = viewerState,
                onLikeClicked = onLikeClicked,
                onUnLikeClicked = onUnLikeClicked,
                onFollowComic = onFollowComic,
                onUnFollowComic = onUnFollowComic,
                onComicClicked = onAfterReadingComicClicked,
                onFollowLabel = onFollowLabel,
                onUnFollowLabel = onUnFollowLabel,
                onLabelClicked = onLabelClicked,
            )

        // FINISHED receives only the like, label and recommended-comic handlers, with no
        // follow-comic or next-episode actions.
        AfterReadingType.FINISHED -> {
            FinishedFinalContents(
                viewerState = viewerState,
                onLikeClicked = onLikeClicked,
                onUnLikeClicked = onUnLikeClicked,
                onComicClicked = onAfterReadingComicClicked,
                onFollowLabel = onFollowLabel,
                onUnFollowLabel = onUnFollowLabel,
                onLabelClicked = onLabelClicked,
            )
        }
        // EMPTY and a missing value share the one-shot layout, so a null type still renders
        // content. Any other afterReadingType value reaches the else branch and draws nothing
        // here.
        AfterReadingType.EMPTY, null ->
            OneShotFinalContents(
                viewerState = viewerState,
                onLikeClicked = onLikeClicked,
                onUnLikeClicked = onUnLikeClicked,
                onComicClicked = onAfterReadingComicClicked,
                onFollowLabel = onFollowLabel,
                onUnFollowLabel = onUnFollowLabel,
                onLabelClicked = onLabelClicked,
            )

        else -> {}
    }

    // Sits outside the when, so the 50dp gap is added in every case, including the else branch
    // that renders no layout.
    Spacer(modifier = Modifier.height(50.dp))
}
