/*
 * Holds two shared values for the dialog as top-level properties. One is a composable that shows
 * the network-error text. The other is the save half of a state saver, which flattens
 * RentalEpisodeDialogState into a map.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.stringResource

import com.google.android.gms.ads.LoadAdError

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

internal val NETWORK_ERROR_TEXT: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.app_error_network_error),
        style = CWTheme.typography.noteL.copy(
            color = CWTheme.colorScheme.textBody,
        ),
    )
}

/**
 * Each entry stores the current value of one state holder under a fixed key. Whatever restores
 * from this map has to read the same keys, and every value must be a type that saved state can
 * hold.
 */
internal val RENTAL_EPISODE_DIALOG_STATE_SAVE: SaverScope.(RentalEpisodeDialogState) -> Map<String, Any?> = {
    mapOf(
        "savedEpisode" to it.savedEpisodeId.value,
        "savedComic" to it.savedComicId.value,
        "savedComicCode" to it.savedComicCode.value,
        "isShow" to it.isShow.value,
        "savedComicTitle" to it.savedComicTitle.value,
    )
}

internal val ON_ERROR_MANAGE_ERROR: (LoadAdError, Long) -> Unit = { _, _ ->
}
