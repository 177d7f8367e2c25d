/*
 * Immutable value for a named section that groups an ordered list of GenreOrTagModel entries,
 * created only through the factory.
 */
package jp.co.galnorex.cwapp.model

class GenreOrTagSectionModel private constructor(
    val sectionName: String,
    val genreOrTags: List<GenreOrTagModel>,
) {

    companion object {
        fun of(sectionName: String, genreOrTags: List<GenreOrTagModel>) = GenreOrTagSectionModel(
            sectionName = sectionName,
            genreOrTags = genreOrTags
        )
    }
}
