/*
 * Maps an item to a result picked by a fixed branch number: branch 0 returns a
 * ComicLabelTitleModel's name, and every other branch returns Unit.
 */
package app.callbacks

import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel
import jp.co.galnorex.cwapp.redux.Action

class CallbackMapper(private val branch: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (branch) {
        0 -> (item as ComicLabelTitleModel).name
        1 -> {
            // A bare cast throws on any other type or on null, so this branch only checks the
            // type.
            item as ComicOverviewModel
            Unit
        }
        else -> {
            item as Action
            Unit
        }
    }

    companion object {
        val labelName = CallbackMapper(0)
        val overviewChecker = CallbackMapper(1)
        val actionChecker = CallbackMapper(2)
    }
}
