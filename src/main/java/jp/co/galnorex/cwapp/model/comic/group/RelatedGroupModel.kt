/*
 * Builds a named group of related comic headlines, and its factory, the only way to create one,
 * drops repeated comic IDs.
 */
package jp.co.galnorex.cwapp.model.comic.group

import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel

/**
 * 関連作品のグループモデルを表すクラス
 * @property groupName グループ名
 * @property comics コミックのリスト
 */
class RelatedGroupModel private constructor(
    override val groupName: String,
    override val comics: List<ComicHeadLineModel>,
) : ComicGroupModel {

    companion object {
        fun of(groupName: String, comics: List<ComicHeadLineModel>): RelatedGroupModel {
            val ids = mutableSetOf<String>()
            // Keeps the first comic for each ID in its original order; the set exists only for
            // this call.
            val uniqueComics = comics.filter { ids.add(it.comicId) }
            return RelatedGroupModel(groupName = groupName, comics = uniqueComics)
        }
    }
}
