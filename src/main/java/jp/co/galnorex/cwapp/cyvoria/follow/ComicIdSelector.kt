/*
 * Returns a stock model's comicId, for use as a selector function.
 */
package jp.co.galnorex.cwapp.cyvoria.follow

import jp.co.galnorex.cwapp.model.comic.ComicStockModel

object ComicIdSelector : (ComicStockModel) -> Any? {
    override fun invoke(model: ComicStockModel): Any? {
        return model.comicId
    }
}
