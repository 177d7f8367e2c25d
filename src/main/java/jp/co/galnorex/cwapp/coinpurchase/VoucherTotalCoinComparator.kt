/*
 * Orders vouchers by total coin count, lowest first; compareValues returns 0 for equal totals.
 */
package jp.co.galnorex.cwapp.coinpurchase

import jp.co.galnorex.cwapp.model.VoucherModel

import java.util.Comparator

class VoucherTotalCoinComparator : Comparator<VoucherModel> {
    override fun compare(o1: VoucherModel, o2: VoucherModel): Int {
        return compareValues(o1.totalCoin(), o2.totalCoin())
    }
}
