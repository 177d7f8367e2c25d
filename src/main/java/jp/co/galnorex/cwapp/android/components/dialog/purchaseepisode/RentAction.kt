/*
 * Starts a rental when invoked: builds a rent action from the episode, the chosen reading method
 * and the comic code and title saved in the dialog state, then dispatches it to the store.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.rental.RentalEpisodeModel
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeActionCreator
import jp.co.galnorex.cwapp.rentalepisode.RentalEpisodeStore

import kotlin.Lazy

class RentAction(
    private val store: RentalEpisodeStore,
    private val episodeModel: RentalEpisodeModel,
    private val readingMethod: AvailableReadingMethodModel,
    private val dialogState: RentalEpisodeDialogState,
    private val lazyRentUseCase: Lazy<RentalEpisodeActionCreator>,
) : () -> Unit {
    override fun invoke() {
        // The use case is created on first access, so building this action costs nothing until the
        // first click.
        val rentUseCase = lazyRentUseCase.value
        store.dispatch(
            rentUseCase.rent(
                episode = episodeModel.episode,
                readingMethod = readingMethod,
                comicCode = dialogState.savedComicCode.value,
                comicTitle = dialogState.savedComicTitle.value,
            ),
        )
    }
}
