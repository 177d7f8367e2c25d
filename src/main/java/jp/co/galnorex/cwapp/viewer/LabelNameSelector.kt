/*
 * Provides six preset functions that turn a comic label title into text, for use as joinToString
 * transforms. Every instance returns the label's name, whatever its index.
 */
package jp.co.galnorex.cwapp.viewer

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * The private constructor limits instances to the six companion presets, which hold indexes 0
 * through 5.
 */
class LabelNameSelector private constructor(private val index: Int) :
    Function1<ComicLabelTitleModel, CharSequence> {

    companion object {
        val FIRST = LabelNameSelector(0)
        val SECOND = LabelNameSelector(1)
        val THIRD = LabelNameSelector(2)
        val FOURTH = LabelNameSelector(3)
        val FIFTH = LabelNameSelector(4)
        val SIXTH = LabelNameSelector(5)
    }

    override fun invoke(p1: ComicLabelTitleModel): CharSequence {
        return when (index) {
            0 -> p1.name
            1 -> p1.name
            2 -> p1.name
            3 -> p1.name
            4 -> p1.name
            else -> p1.name
        }
    }
}
