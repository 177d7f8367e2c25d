/*
 * Holds observable Compose state for the rental dialog: the target comic and episode, and whether
 * the dialog is visible. showDialog stores all four values and only then sets isShow, so anything
 * drawn when isShow changes already sees the new values. cancelDialog only hides the dialog, and
 * the saved values stay until the next showDialog.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator

@Stable
class RentalEpisodeDialogState {
    /**
     * Empty until showDialog is first called, so readers should check isShow before trusting these
     * values.
     */
    val savedEpisodeId: MutableState<String> = mutableStateOf("")
    val savedComicId: MutableState<String> = mutableStateOf("")
    val savedComicCode: MutableState<String> = mutableStateOf("")
    val savedComicTitle: MutableState<String> = mutableStateOf("")
    val isShow: MutableState<Boolean> = mutableStateOf(false)

    fun showDialog(
        comicId: String,
        comicCode: String,
        comicTitle: String,
        episodeId: String,
    ) {
        this.savedEpisodeId.value = episodeId
        this.savedComicId.value = comicId
        this.savedComicCode.value = comicCode
        this.savedComicTitle.value = comicTitle
        isShow.value = true
    }

    fun cancelDialog() {
        isShow.value = false
    }

    /**
     * Does not read the saved values: the caller passes the ids, and isUserEarnedReward defaults
     * to false.
     */
    fun navigateToViewer(
        navigator: MainNavigator,
        comicId: String,
        episodeId: String,
        isUserEarnedReward: Boolean = false,
    ) {
        navigator.navigateToViewer.invoke(comicId, episodeId, isUserEarnedReward)
    }
}
