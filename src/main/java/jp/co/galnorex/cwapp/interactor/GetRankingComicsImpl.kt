/*
 * Fetches one page of comics for a ranking category by forwarding the request's category, offset
 * and limit unchanged to the comic repository, so the caller chooses the page size.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.usecase.GetRankingComics

class GetRankingComicsImpl constructor(
    private val _comicRepository: ComicRepository
) : GetRankingComics {
    override suspend fun execute(input: GetRankingComics.GetRankingComicsRequest): List<ComicOverviewModel> {
        return _comicRepository.getComicsByRankingCategory(input.category, input.offset, input.limit)
    }
}
