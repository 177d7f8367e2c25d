/*
 * Key function for lazy lists that returns the comicId at an index. An out-of-range index throws
 * IndexOutOfBoundsException.
 */
package app.comic.carousel

import jp.co.galnorex.cwapp.model.comic.ComicGridModel
import kotlinx.collections.immutable.ImmutableList

class ComicIdLookup(
    private val comics: ImmutableList<ComicGridModel>,
    private val kind: Int,
) : (Int) -> String {
    override fun invoke(index: Int): String = when (kind) {
        0 -> comics[index].comicId
        else -> comics[index].comicId
    }
}
