/*
 * Saves the user's preferred categories through the comic repository and returns None, so a caller
 * learns of failure only through a thrown exception; nothing is caught or converted here.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.usecase.PreferComicCategories.PreferComicCategoriesRequest
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.PreferComicCategories

class PreferComicCategoriesImpl(private val _comicRepository: ComicRepository) :
    PreferComicCategories {

    override suspend fun execute(input: PreferComicCategoriesRequest): None {
        _comicRepository.savePreferredCategories(input.comicCategories)
        return None
    }
}
