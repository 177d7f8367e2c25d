/*
 * A (TagModel) -> Unit singleton that ignores its argument, for callers that need a callback that
 * does nothing.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import jp.co.galnorex.cwapp.model.GenreOrTagModel

object NoOpTagModelAction : (GenreOrTagModel.TagModel) -> Unit {
    override fun invoke(it: GenreOrTagModel.TagModel) {
        // NO-OP
    }
}
