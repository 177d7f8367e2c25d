/*
 * Click callback that looks up comics[index] at click time, not at construction, and hands that
 * model to onClick.
 */
package app.comic.carousel

import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

class ItemClickAction(
    private val onClick: (ComicGridModel) -> Unit,
    private val comics: ImmutableList<ComicGridModel>,
    private val index: Int,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(comics[index])
    }
}
