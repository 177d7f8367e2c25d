package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

private const val SAVED_COMIC_ID = "savedComic"
private const val SAVED_EPISODE_ID = "savedEpisode"
private const val SAVED_COMIC_TITLE = "savedComicTitle"
private const val SAVED_COMIC_CODE = "savedComicCode"
private const val IS_SHOW = "isShow"

/**
 * Only the four strings and isShow survive recreation, because lambdas cannot go into saved state.
 * Restore puts in no-op actions, so the actions must be set again before the dialog is used.
 * Restore needs all four strings to be non-null, while isShow may be null.
 */
private val saver: Saver<RentalEpisodeDialogState, Any> = mapSaver(
    save = { state ->
        mutableMapOf<String, Any?>(
            SAVED_COMIC_ID to state.comicId,
            SAVED_EPISODE_ID to state.episodeId,
            SAVED_COMIC_TITLE to state.comicTitle,
            SAVED_COMIC_CODE to state.comicCode,
            IS_SHOW to state.isShow,
        ).mapValues { it.value }
    },
    restore = { values ->
        RentalEpisodeDialogState(
            comicId = values[SAVED_COMIC_ID] as String,
            episodeId = values[SAVED_EPISODE_ID] as String,
            comicTitle = values[SAVED_COMIC_TITLE] as String,
            comicCode = values[SAVED_COMIC_CODE] as String,
            isShow = values[IS_SHOW] as Boolean?,
            tapAction = {},
            successSubmitAction = {},
            readAction = {},
            fullReadAction = {},
        )
    }
)

@Composable
fun rememberRentalEpisodeDialogState(): MutableState<RentalEpisodeDialogState> =
    rememberSaveable(
        stateSaver = saver
    ) {
        // The first state sets only no-op actions, and every other field keeps its default.
        mutableStateOf(
            RentalEpisodeDialogState(
                tapAction = {},
                successSubmitAction = {},
                readAction = {},
                fullReadAction = {},
            )
        )
    }
