/*
 * Function object returning a ComicOverviewModel's comicId, usable as a plain selector function.
 */
package jp.co.galnorex.cwapp.comiclist

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel

internal object ComicIdSelector: (ComicOverviewModel) -> String {
	override fun invoke(model: ComicOverviewModel): String {
		return model.comicId
	}
}
