/*
 * Keeps a RentalEpisodeDialogState across activity and process recreation by pairing
 * rememberSaveable with a custom map-based Saver. When saving, the comic id, episode id, title,
 * code and isShow are read out of the state's MutableState fields into a map. When restoring, a
 * fresh state is built and each field is written back into it. Callers get a MutableState and can
 * replace the whole dialog state through it.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * These keys tie each save entry to its restore read, so a key changed on only one side loses that
 * field or breaks the cast on restore.
 */
private const val SAVED_COMIC_ID = "savedComic"
private const val SAVED_EPISODE_ID = "savedEpisode"
private const val SAVED_COMIC_TITLE = "savedComicTitle"
private const val SAVED_COMIC_CODE = "savedComicCode"
private const val IS_SHOW = "isShow"

/**
 * The four strings and isShow survive recreation. Restore needs all four strings to be non-null,
 * while a null isShow restores as hidden.
 */
private val saver: Saver<RentalEpisodeDialogState, Any> = mapSaver(
    save = { state ->
        mutableMapOf<String, Any?>(
            SAVED_COMIC_ID to state.savedComicId.value,
            SAVED_EPISODE_ID to state.savedEpisodeId.value,
            SAVED_COMIC_TITLE to state.savedComicTitle.value,
            SAVED_COMIC_CODE to state.savedComicCode.value,
            IS_SHOW to state.isShow.value,
        ).mapValues { it.value }
    },
    restore = { values ->
        RentalEpisodeDialogState().apply {
            savedComicId.value = values[SAVED_COMIC_ID] as String
            savedEpisodeId.value = values[SAVED_EPISODE_ID] as String
            savedComicTitle.value = values[SAVED_COMIC_TITLE] as String
            savedComicCode.value = values[SAVED_COMIC_CODE] as String
            isShow.value = values[IS_SHOW] as Boolean? ?: false
        }
    }
)

/**
 * The stateSaver overload wraps saver so that it works on the value inside the returned
 * MutableState.
 */
@Composable
fun rememberRentalEpisodeDialogState(): MutableState<RentalEpisodeDialogState> =
    rememberSaveable(
        stateSaver = saver
    ) {
        // The first state keeps every field at its default.
        mutableStateOf(
            RentalEpisodeDialogState()
        )
    }
