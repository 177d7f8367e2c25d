/*
 * Builds a named pickup group of comic headlines under an id, and its factory removes comics that
 * repeat a comic ID.
 */
package jp.co.galnorex.cwapp.model.comic.group

import jp.co.galnorex.cwapp.model.comic.ComicHeadLineModel

/**
 * ピックアップのグループモデルを表すクラス
 */
class PickupGroupModel private constructor(
    val id: String,
    override val groupName: String,
    override val comics: List<ComicHeadLineModel>,
) : ComicGroupModel {

    companion object {
        fun of(id: String, groupName: String, comics: List<ComicHeadLineModel>): PickupGroupModel {
            val ids = mutableSetOf<String>()
            // Set.add is true only for an ID's first sighting, so the first copy wins and order
            // stays: A, B, A becomes A, B.
            val uniqueComics = comics.filter { ids.add(it.comicId) }
            return PickupGroupModel(id = id, groupName = groupName, comics = uniqueComics)
        }
    }
}
