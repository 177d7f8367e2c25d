/*
 * Defines the requests for fetching more comic overviews, with one request kind for each listing
 * source. GetMoreComics is a UseCase that takes the sealed GetMoreComicsRequest and returns a
 * List<ComicOverviewModel>. Every request carries an offset plus the keys its source needs, such
 * as a category, tag, query or comic label. The companion factories build these requests, so
 * callers can write GetMoreComics.pickup(...) instead of naming the nested class.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel

interface GetMoreComics : UseCase<GetMoreComics.GetMoreComicsRequest, List<ComicOverviewModel>> {
    /**
     * Because the class is sealed, a when over a request can cover all nine subtypes without an
     * else branch.
     */
    sealed class GetMoreComicsRequest : UseCase.Request {
        /**
         * The offset is declared abstract here so code can read it from any request without
         * checking the subtype.
         */
        abstract val offset: Int

        data class Pickup(
            override val offset: Int,
            val categoryId: String,
        ) : GetMoreComicsRequest()

        /**
         * Both genre ids are nullable, so a request may carry either id, both or neither.
         */
        data class SearchByGenre(
            override val offset: Int,
            val genre2Id: String?,
            val genre3Id: String?,
        ) : GetMoreComicsRequest()

        data class SearchByTag(
            override val offset: Int,
            val tagId: String,
        ) : GetMoreComicsRequest()

        data class SearchByDailyReward(
            override val offset: Int,
            val comicLabel: ComicLabelModel?,
        ) : GetMoreComicsRequest()

        data class SearchResult(
            override val offset: Int,
            val query: String,
        ) : GetMoreComicsRequest()

        data class SearchNewArrivals(
            override val offset: Int,
        ) : GetMoreComicsRequest()

        data class ComicLabelRanking(override val offset: Int, val comicLabel: ComicLabelModel) : GetMoreComicsRequest()

        data class ComicLabelAll(override val offset: Int, val comicLabel: ComicLabelModel) : GetMoreComicsRequest()

        data class ComicLabelOneShot(override val offset: Int, val comicLabel: ComicLabelModel) : GetMoreComicsRequest()
    }

    /**
     * The factories take the keys first and the offset last, except searchByDailyReward, which
     * takes the offset first. For example, pickup("c1", 20) builds Pickup(offset = 20, categoryId
     * = "c1").
     */
    companion object {
        fun pickup(categoryId: String, offset: Int): GetMoreComicsRequest = GetMoreComicsRequest.Pickup(offset, categoryId)
        fun searchByGenre(genre2Id: String?, genre3Id: String?, offset: Int): GetMoreComicsRequest =
            GetMoreComicsRequest.SearchByGenre(offset, genre2Id, genre3Id)
        fun searchByTag(tagId: String, offset: Int): GetMoreComicsRequest = GetMoreComicsRequest.SearchByTag(offset, tagId)
        /**
         * The label defaults to null. This factory returns the concrete subtype, as
         * comicLabelRanking and comicLabelAll do.
         */
        fun searchByDailyReward(offset: Int, comicLabel: ComicLabelModel? = null): GetMoreComicsRequest.SearchByDailyReward =
            GetMoreComicsRequest.SearchByDailyReward(offset, comicLabel)
        fun searchResult(query: String, offset: Int): GetMoreComicsRequest = GetMoreComicsRequest.SearchResult(offset, query)
        fun searchNewArrivals(offset: Int): GetMoreComicsRequest = GetMoreComicsRequest.SearchNewArrivals(offset)
        fun comicLabelRanking(comicLabel: ComicLabelModel, offset: Int): GetMoreComicsRequest.ComicLabelRanking =
            GetMoreComicsRequest.ComicLabelRanking(offset, comicLabel)
        fun comicLabelAll(comicLabel: ComicLabelModel, offset: Int): GetMoreComicsRequest.ComicLabelAll =
            GetMoreComicsRequest.ComicLabelAll(offset, comicLabel)
        fun comicLabelOneShot(comicLabel: ComicLabelModel, offset: Int): GetMoreComicsRequest =
            GetMoreComicsRequest.ComicLabelOneShot(offset, comicLabel)
    }
}
