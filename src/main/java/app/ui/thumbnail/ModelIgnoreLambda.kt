/*
 * A shared click handler that accepts a ComicGridModel and ignores it.
 */
package app.ui.thumbnail

import jp.co.galnorex.cwapp.model.comic.ComicGridModel

object ModelIgnoreLambda : Function1<ComicGridModel, Unit> {
    override fun invoke(it: ComicGridModel) = Unit
}
