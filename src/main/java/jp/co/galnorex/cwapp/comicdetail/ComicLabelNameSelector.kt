/*
 * Function object that maps a ComicLabelTitleModel to a string; both when branches return the
 * model's name, so ZERO and ONE give the same result.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

class ComicLabelNameSelector(
    private val kind: Int
): (ComicLabelTitleModel) -> String {

    override fun invoke(model: ComicLabelTitleModel): String {
        return when (kind) {
            0 -> model.name
            else -> { model.name }
        }
    }

    companion object {
        val ZERO = ComicLabelNameSelector(0)
        val ONE = ComicLabelNameSelector(1)
    }

}
