/*
 * Resolves a comic label screen model from either of two request shapes, choosing the matching
 * screen repository lookup.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.screen.ComicLabelScreenModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import jp.co.galnorex.cwapp.usecase.GetComicLabelScreen

class GetComicLabelScreenImpl(
    private val _screenRepository: ScreenRepository
) : GetComicLabelScreen {

    override suspend fun execute(input: GetComicLabelScreen.GetComicLabelScreenRequest): ComicLabelScreenModel {
        // This when returns a value and has no else branch, so the request type must be
        // exhaustively covered by these two subtypes. Adding another subtype stops compilation
        // here until a branch is added.
        return when (input) {
            is GetComicLabelScreen.GetComicLabelScreenRequest.LabelModelRequest -> {
                // Only the label id is read from the label model.
                _screenRepository.getLabelScreenModelWithId(input.labelModel.labelId)
            }

            is GetComicLabelScreen.GetComicLabelScreenRequest.CodeRequest -> {
                _screenRepository.getLabelScreenModelWithCode(input.labelCode)
            }
        }
    }
}
