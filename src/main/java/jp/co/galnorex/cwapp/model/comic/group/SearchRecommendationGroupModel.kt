/*
 * Holds a named group of search-recommended comic headlines created through its factory.
 */
package jp.co.galnorex.cwapp.model.comic.group

import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel

/**
 * 検索おすすめのグループモデルを表すクラス
 * @property groupName グループ名
 * @property comics コミックのリスト
 */
class SearchRecommendationGroupModel private constructor(
    override val groupName: String,
    override val comics: List<ComicHeadLineModel>,
) : ComicGroupModel {

    companion object {
        fun of(groupName: String, comics: List<ComicHeadLineModel>): SearchRecommendationGroupModel {
            // Passes the list through unchanged, so duplicate comic IDs stay, unlike the pickup
            // and related groups.
            return SearchRecommendationGroupModel(groupName = groupName, comics = comics)
        }
    }
}
