/*
 * Declares a use case that returns a list of ComicStockModel entries, and whose only input is an
 * Int offset wrapped in GetZalvaTiaRequest.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicStockModel

interface GetZalvaTia : UseCase<GetZalvaTia.GetZalvaTiaRequest, List<ComicStockModel>> {

    companion object {
        fun request(offset: Int) = GetZalvaTiaRequest(offset)
    }

    data class GetZalvaTiaRequest(val offset: Int) : UseCase.Request
}
