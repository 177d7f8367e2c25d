/*
 * Declares a use case that returns a ComicLabelScreenModel for a label given either as a code
 * string or as a ComicLabelModel. The companion builds each variant, so callers don't name the
 * nested classes.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.model.screen.ComicLabelScreenModel

interface GetComicLabelScreen :
    UseCase<GetComicLabelScreen.GetComicLabelScreenRequest, ComicLabelScreenModel> {
    /**
     * Because the class is sealed, a when over these requests must cover both variants.
     */
    sealed class GetComicLabelScreenRequest : UseCase.Request {
        data class CodeRequest(val labelCode: String) : GetComicLabelScreenRequest()
        data class LabelModelRequest(val labelModel: ComicLabelModel) : GetComicLabelScreenRequest()
    }

    companion object {
        fun requestWithCode(labelCode: String): GetComicLabelScreenRequest = GetComicLabelScreenRequest.CodeRequest(
            labelCode = labelCode,
        )

        fun requestWithComicLabel(labelModel: ComicLabelModel): GetComicLabelScreenRequest =
            GetComicLabelScreenRequest.LabelModelRequest(labelModel = labelModel)
    }
}
