/*
 * Describes which kind of comic list is requested, and the ids, names and screen each kind
 * carries, as one sealed hierarchy. Each variant is itself @Serializable, so kotlinx.serialization
 * can encode any subtype polymorphically along with its fields.
 */
package jp.co.galnorex.cwapp.comiclist

import kotlinx.serialization.Serializable

@Serializable
sealed class ComicListType {
    /**
     * labelName defaults to null, so it may be left out when constructing or decoding.
     */
    @Serializable
    data class Pickup(
        val categoryId: String,
        val categoryName: String,
        val labelName: String? = null,
        val screen: ComicListTypeScreen,
    ) : ComicListType()

    // ランキングレーベル
    @Serializable
    data class ComicLabelRanking(
        val comicLabelId: String,
        val comicLabelName: String,
    ) : ComicListType()

    /**
     * This and the next two label variants hold the same two fields and differ only in their type.
     */
    @Serializable
    data class ComicLabelOneShot(
        val comicLabelId: String,
        val comicLabelName: String,
    ) : ComicListType()

    @Serializable
    data class ComicLabelDailyReward(
        val comicLabelId: String,
        val comicLabelName: String,
    ) : ComicListType()

    @Serializable
    data class ComicLabelAll(
        val comicLabelId: String,
        val comicLabelName: String,
    ) : ComicListType()

    @Serializable
    data class SearchResult(val query: String) : ComicListType()

    /**
     * These data objects carry no fields, so each is a single shared instance.
     */
    @Serializable
    data object SearchNewArrivals : ComicListType()

    @Serializable
    data class SearchByTag(
        val tagId: String,
        val tagName: String,
        val screen: ComicListTypeScreen,
    ) : ComicListType()

    @Serializable
    data object HomeDailyReward : ComicListType()

    /**
     * Every genre field defaults to null; only screen must be given.
     */
    @Serializable
    data class SearchByGenre(
        val genre2Id: String? = null,
        val genre2Name: String? = null,
        val genre3Id: String? = null,
        val genre3Name: String? = null,
        val screen: ComicListTypeScreen,
    ) : ComicListType()
}
