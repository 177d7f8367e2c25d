/*
 * Serves the next page of a comic list for whichever listing the request names, sending each
 * request subtype to one repository call. Pickup, new-arrival, tag, genre and unlabelled
 * daily-reward pages come from the comic repository. Keyword results come from the search
 * repository, and label-scoped pages come from the comic label repository. Every branch takes the
 * request's offset and the same fixed page size, so the caller tracks the offset.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comic.ComicSerializeCategory
import jp.co.galnorex.cwapp.repository.ComicLabelRepository
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.GetMoreComics

class GetMoreComicsImpl constructor(
    private val _comicRepository: ComicRepository,
    private val _comicLabelRepository: ComicLabelRepository,
    private val _searchRepository: SearchRepository
) : GetMoreComics {
    companion object {
        /**
         * Page size used by every branch; a request with offset 40, for example, asks for 20 items
         * starting at position 40.
         */
        private const val LIMIT = 20
    }

    override suspend fun execute(input: GetMoreComics.GetMoreComicsRequest): List<ComicOverviewModel> {
        // This when is the returned value and has no else branch, so the compiler requires every
        // request subtype to be matched here; a new subtype needs its own branch.
        return when (input) {
            is GetMoreComics.GetMoreComicsRequest.Pickup -> {
                _comicRepository.getComicsByPickup(input.categoryId, input.offset, LIMIT)
            }
            is GetMoreComics.GetMoreComicsRequest.SearchResult -> {
                _searchRepository.searchComics(input.query, input.offset, LIMIT)
            }
            is GetMoreComics.GetMoreComicsRequest.SearchNewArrivals -> {
                _comicRepository.getNewArrivalComics(input.offset, LIMIT)
            }
            is GetMoreComics.GetMoreComicsRequest.SearchByTag -> {
                _comicRepository.getComicsByTag(input.tagId, input.offset, LIMIT)
            }
            is GetMoreComics.GetMoreComicsRequest.SearchByGenre -> {
                _comicRepository.getComicsByGenre(
                    input.genre3Id,
                    input.genre2Id,
                    input.offset,
                    LIMIT
                )
            }
            is GetMoreComics.GetMoreComicsRequest.SearchByDailyReward -> {
                // With a comic label, the daily-reward list is scoped to that label through the
                // label repository; a null label falls back to the unscoped daily-reward list.
                if (input.comicLabel != null) {
                    _comicLabelRepository.getComicsByDailyReward(
                        input.comicLabel,
                        input.offset,
                        LIMIT
                    )
                } else {
                    _comicRepository.getComicsByDailyReward(input.offset, LIMIT)
                }
            }
            is GetMoreComics.GetMoreComicsRequest.ComicLabelAll -> {
                _comicLabelRepository.getComics(
                    input.comicLabel,
                    input.offset,
                    LIMIT
                )
            }
            is GetMoreComics.GetMoreComicsRequest.ComicLabelOneShot -> {
                // The one-shot listing reuses the label repository's serialize-category query with
                // ONE_SHOT fixed, so only the label, offset and page size vary.
                _comicLabelRepository.getComicListBySerializeCategory(
                    input.comicLabel,
                    ComicSerializeCategory.ONE_SHOT,
                    input.offset,
                    LIMIT
                )
            }
            is GetMoreComics.GetMoreComicsRequest.ComicLabelRanking -> {
                _comicLabelRepository.getRanking(input.comicLabel, input.offset, LIMIT)
            }
        }
    }
}
