/*
 * Maps a list item to the value used as its name or key, choosing by an index fixed at
 * construction. Indices 0 to 4, 6 and 7 return the name of a ComicLabelTitleModel, and 5 returns a
 * PickupGroupModel id. Any other index, such as the 8 used by NAME_SELECTOR_8, casts to
 * ComicLabelAnnouncementHeadLine and returns Unit.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

class LabelNameSelector(
    private val selectorIndex: Int,
) : (Any?) -> Any? {

    /**
     * The casts are unchecked, so an item of another type, or a null item, throws; each instance
     * must only receive items of its own kind.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selectorIndex) {
            0 -> selectName(p1 as ComicLabelTitleModel)

            1 -> selectName(p1 as ComicLabelTitleModel)

            2 -> selectName(p1 as ComicLabelTitleModel)

            3 -> selectName(p1 as ComicLabelTitleModel)

            4 -> selectName(p1 as ComicLabelTitleModel)

            5 -> (p1 as PickupGroupModel).id

            6 -> selectName(p1 as ComicLabelTitleModel)

            7 -> selectName(p1 as ComicLabelTitleModel)

            else -> {
                (p1 as ComicLabelAnnouncementHeadLine).let { _ -> }
            }
        }
    }

    /**
     * Each constant is one shared instance per index, so callers can reuse it instead of
     * allocating a new selector.
     */
    companion object {
        @JvmField
        val NAME_SELECTOR_0 = LabelNameSelector(0)
        @JvmField
        val NAME_SELECTOR_1 = LabelNameSelector(1)
        @JvmField
        val NAME_SELECTOR_2 = LabelNameSelector(2)
        @JvmField
        val NAME_SELECTOR_3 = LabelNameSelector(3)
        @JvmField
        val NAME_SELECTOR_4 = LabelNameSelector(4)
        @JvmField
        val PICKUP_ID_SELECTOR = LabelNameSelector(5)
        @JvmField
        val NAME_SELECTOR_6 = LabelNameSelector(6)
        @JvmField
        val NAME_SELECTOR_7 = LabelNameSelector(7)
        @JvmField
        val NAME_SELECTOR_8 = LabelNameSelector(8)
    }

    fun selectName(model: ComicLabelTitleModel): CharSequence? {
        return model.name
    }
}
