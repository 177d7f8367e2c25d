/*
 * Turns a one-argument callback from the rental episode dialog into navigation, reading the target
 * comic and episode from values saved in RentalEpisodeDialogState. Only kinds 0, 2 and 4 open the
 * viewer. Every other kind, including even values such as 6, goes to the insufficient-coins
 * purchase. The saved ids must be set before invoke runs.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel

/** Even kinds open the viewer, odd kinds open the insufficient-coins purchase. */
class RentalEpisodeNavigationLambda(
    private val state: RentalEpisodeDialogState,
    private val navigator: MainNavigator,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Takes the navigator before the state and forwards both to the primary constructor, so either
     * argument order builds the same object.
     */
    constructor(
        navigator: MainNavigator,
        state: RentalEpisodeDialogState,
        kind: Int,
    ) : this(state, navigator, kind)

    /**
     * The argument type is fixed by kind and cast without a check. For example, kind 6 with a
     * Boolean fails the EpisodeHeadLineModel cast and throws ClassCastException.
     */
    override fun invoke(model: Any?) {
        when (kind) {
            0 -> openViewer(model as Boolean)
            1 -> openInsufficientCoinsPurchase(model as EpisodeHeadLineModel)
            2 -> openViewer(model as Boolean)
            3 -> openInsufficientCoinsPurchase(model as EpisodeHeadLineModel)
            4 -> openViewer(model as Boolean)
            5 -> openInsufficientCoinsPurchase(model as EpisodeHeadLineModel)
            else -> openInsufficientCoinsPurchase(model as EpisodeHeadLineModel)
        }
    }

    /** Opens the viewer for the saved comic and episode. */
    fun openViewer(needsTrialFlow: Boolean) {
        // Both saved ids are force-cast to String, so an unset or non-String value throws here,
        // before any navigation takes place.
        val comicId = state.savedComicId.value as String
        val episodeId = state.savedEpisodeId.value as String

        when (kind) {
            0 -> state.navigateToViewer(navigator, comicId, episodeId, needsTrialFlow)
            2 -> state.navigateToViewer(navigator, comicId, episodeId, needsTrialFlow)
            else -> state.navigateToViewer(navigator, comicId, episodeId, needsTrialFlow)
        }
    }

    /** Navigates to the insufficient-coins purchase for the saved comic. */
    fun openInsufficientCoinsPurchase(episode: EpisodeHeadLineModel) {
        // The comic code and title are read from the saved state at the moment of the call. Every
        // kind passes them the same way.
        when (kind) {
            1 -> navigator.navigateToInsufficientCoinsPurchase(episode, state.savedComicCode.value, state.savedComicTitle.value)
            3 -> navigator.navigateToInsufficientCoinsPurchase(episode, state.savedComicCode.value, state.savedComicTitle.value)
            5 -> navigator.navigateToInsufficientCoinsPurchase(episode, state.savedComicCode.value, state.savedComicTitle.value)
            else -> navigator.navigateToInsufficientCoinsPurchase(episode, state.savedComicCode.value, state.savedComicTitle.value)
        }
    }
}
