/*
 * Converts home-screen values by an integer variant: a number to Int, an attention item to Unit, a
 * pickup group to its id, or a label title to its name. The companion exposes prebuilt instances,
 * some cast to narrower function types.
 */
package jp.co.galnorex.cwapp.android.ui.home

import jp.co.galnorex.cwapp.model.AttentionModel
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

class HomeItemMapper(
    private val variant: Int,
) : (Any) -> Any {
    /**
     * Each branch casts p1 unchecked, so a wrong type throws ClassCastException. Every variant
     * other than 0, 1 or 2, including 3 through 10 below, takes the else branch.
     */
    override fun invoke(p1: Any): Any =
        when (variant) {
            0 -> (p1 as Number).toInt()
            1 -> {
                // Accepts the item and does nothing with it.
                p1 as AttentionModel
                Unit
            }
            2 -> (p1 as PickupGroupModel).id
            else -> (p1 as ComicLabelTitleModel).labelName
        }

    val (ComicLabelTitleModel).labelName: CharSequence
        get() = name

    @Suppress("UNCHECKED_CAST")
    companion object {
        val intValueMapper = HomeItemMapper(0)
        val attentionDismisser = HomeItemMapper(1)
        val pickupIdMapper = HomeItemMapper(2)
        /**
         * Function type arguments are erased, so these casts succeed at runtime. Calling one with
         * a ComicLabelTitleModel returns its name.
         */
        val labelNameMapper3 = HomeItemMapper(3) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper4 = HomeItemMapper(4) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper5 = HomeItemMapper(5) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper6 = HomeItemMapper(6) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper7 = HomeItemMapper(7) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper8 = HomeItemMapper(8) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper9 = HomeItemMapper(9) as (ComicLabelTitleModel) -> CharSequence
        val labelNameMapper10 = HomeItemMapper(10) as (ComicLabelTitleModel) -> CharSequence
    }
}
