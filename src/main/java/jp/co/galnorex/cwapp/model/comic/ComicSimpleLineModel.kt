/*
 * Reduces a ComicOverviewModel to just its comicId and title; the private constructor makes from
 * the only way to build one.
 */
package jp.co.galnorex.cwapp.model.comic

class ComicSimpleLineModel private constructor(
    override val comicId: String,
    val title: String,
) : ComicModel {
    companion object {
        fun from(overview: ComicOverviewModel): ComicSimpleLineModel {
            return ComicSimpleLineModel(
                comicId = overview.comicId,
                title = overview.title
            )
        }
    }
}
