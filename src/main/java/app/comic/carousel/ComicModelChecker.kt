/*
 * Function object over ComicGridModel that carries a mode number. The companion shares ready
 * instances for modes 0, 1 and 2.
 */
package app.comic.carousel

import jp.co.galnorex.cwapp.model.comic.ComicGridModel

class ComicModelChecker(
    val mode: Int,
) : (ComicGridModel) -> Unit {
    override fun invoke(model: ComicGridModel) {
    }

    companion object {
        val zeroMode = ComicModelChecker(0)
        val oneMode = ComicModelChecker(1)
        val twoMode = ComicModelChecker(2)
    }
}
