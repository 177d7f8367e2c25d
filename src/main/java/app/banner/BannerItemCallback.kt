/*
 * Casts an item to a type chosen by mode: to Number then Int in mode 2, otherwise to BannerModel,
 * returning Unit.
 */
package app.banner

import jp.co.galnorex.cwapp.model.BannerModel

internal class BannerItemCallback(
    private val mode: Int,
) : (Any?) -> Any {

    override fun invoke(item: Any?): Any = with(mode) {
        when (mode) {
            // In mode 2 a Double 3.7 becomes 3, and a non-number item makes the cast throw.
            2 -> (item as Number).toInt()
            else -> {
                // Banner callbacks that accept the model and do nothing
                item as BannerModel
                Unit
            }
        }
    }

    companion object {
        val validateFirst = BannerItemCallback(0)
        val validateSecond = BannerItemCallback(1)
        val toInt = BannerItemCallback(2)
        val validateThird = BannerItemCallback(3)
    }
}
