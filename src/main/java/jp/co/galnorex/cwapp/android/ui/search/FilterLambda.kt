/*
 * Bundles four shared single-argument callbacks in one class, selected by kind: three only cast
 * their argument and return Unit, and one maps a comic label title to its name.
 */
package jp.co.galnorex.cwapp.android.ui.search

import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

// No-op callbacks and the label name mapping; [kind] selects the behaviour.
internal class FilterLambda private constructor(private val kind: Int) : Function1<Any, Any?> {
    /**
     * Each branch casts its argument, so a value of the wrong type throws ClassCastException, and
     * any kind other than 0, 1 or 2 falls through to the genre branch.
     */
    override fun invoke(p: Any): Any? = when (kind) {
        0 -> {
            p as Boolean
            Unit
        }
        1 -> {
            p as String
            Unit
        }
        2 -> (p as ComicLabelTitleModel).name
        else -> {
            p as GenreOrTagModel
            Unit
        }
    }

    companion object {
        val booleanInstance = FilterLambda(0)
        val stringInstance = FilterLambda(1)
        val labelNameInstance = FilterLambda(2)
        val genreInstance = FilterLambda(3)
    }
}
