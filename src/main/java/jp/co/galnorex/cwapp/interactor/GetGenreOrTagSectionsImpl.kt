/*
 * Returns the genre-or-tag sections by passing the request straight to the search repository; the
 * None input carries nothing, and any failure propagates unchanged.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.GetGenreOrTagSections
import jp.co.galnorex.cwapp.usecase.None

class GetGenreOrTagSectionsImpl constructor(
    private val _searchRepository: SearchRepository
) : GetGenreOrTagSections {
    override suspend fun execute(input: None): List<GenreOrTagSectionModel> {
        return _searchRepository.getGenresOrTag()
    }
}
