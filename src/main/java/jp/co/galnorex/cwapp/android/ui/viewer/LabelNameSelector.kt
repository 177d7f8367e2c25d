/*
 * Acts as a one-argument function whose behaviour is fixed by the kind code given at construction:
 * each call either negates a number or returns a label title's name. The companion fields hold
 * shared instances that callers reuse.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

class LabelNameSelector(val kind: Int) : Function1<Any?, Any?> {

    fun titleName(title: ComicLabelTitleModel): CharSequence = title.name

    /**
     * A null value, or a value of the wrong type for the kind, makes the cast throw. Example: kind
     * 5 given 3.7 truncates to 3 and returns -3.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 5 and 6 negate an integer; all others map a label title to its name
        5, 6 -> -(value as Number).toInt()
        else -> titleName(value as ComicLabelTitleModel)
    }

    companion object {
        @JvmField
        val TITLE_NAME_FIRST = LabelNameSelector(0)

        @JvmField
        val TITLE_NAME_SECOND = LabelNameSelector(1)

        @JvmField
        val TITLE_NAME_THIRD = LabelNameSelector(2)

        @JvmField
        val TITLE_NAME_FOURTH = LabelNameSelector(3)

        @JvmField
        val TITLE_NAME_FIFTH = LabelNameSelector(4)

        @JvmField
        val NEGATE_FIRST = LabelNameSelector(5)

        @JvmField
        val NEGATE_SECOND = LabelNameSelector(6)

        @JvmField
        val TITLE_NAME_SIXTH = LabelNameSelector(7)
    }
}
