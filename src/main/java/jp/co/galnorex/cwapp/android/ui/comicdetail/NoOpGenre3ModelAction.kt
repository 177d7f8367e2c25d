/*
 * A (Genre3Model) -> Unit singleton that ignores its argument, for callers that need a callback
 * that does nothing.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.model.GenreOrTagModel

object NoOpGenre3ModelAction : (GenreOrTagModel.Genre3Model) -> Unit {
    override fun invoke(it: GenreOrTagModel.Genre3Model) {
        // NO-OP
    }
}
