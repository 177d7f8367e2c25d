/*
 * Holds search screen data: an optional pickup group of advertised comics, genre or tag entries
 * and label headlines.
 */
package jp.co.galnorex.cwapp.model

import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

class SearchScreenModel private constructor(
    val advertisedComics: PickupGroupModel?,
    val genreOrTags: List<GenreOrTagModel>,
    val labels: List<ComicLabelHeadLineModel>
) {
    companion object {
        /**
         * Sole way to build an instance, since the constructor is private; genres becomes
         * genreOrTags.
         */
        fun of(
            advertisedComics: PickupGroupModel?,
            genres: List<GenreOrTagModel>,
            labels: List<ComicLabelHeadLineModel>
        ): SearchScreenModel {
            return SearchScreenModel(advertisedComics, genres, labels)
        }
    }
}
