/*
 * Supplies lazy-list item keys by returning each coin history model's hashCode.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import jp.co.galnorex.cwapp.model.CoinHistoryModel

object CoinHistoryHashSelector : (CoinHistoryModel) -> Int {

    override fun invoke(model: CoinHistoryModel): Int = model.hashCode()
}
