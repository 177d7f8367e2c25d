/*
 * Fetches a page of ComicStockModel entries through the user repository's getZalvaTia, driven only
 * by the request's offset. No limit is passed and errors are not wrapped.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.GetZalvaTia

class GetZalvaTiaImpl(
    private val _userRepository: UserRepository
): GetZalvaTia {

    override suspend fun execute(input: GetZalvaTia.GetZalvaTiaRequest): List<ComicStockModel> {
        return _userRepository.getZalvaTia(
            input.offset
        )
    }
}
