/*
 * Provides a callback that takes a voucher item. The companion holds three shared instances that
 * differ only in the kind number they store.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.android.ui.coin.purchase.VoucherMergedBillingItem

internal class VoucherItemNullCheck(
    @Suppress("unused") private val kind: Int
) : (VoucherMergedBillingItem) -> Unit {
    override fun invoke(item: VoucherMergedBillingItem) {
    }

    companion object {
        val CHECK_FIRST = VoucherItemNullCheck(0)
        val CHECK_SECOND = VoucherItemNullCheck(1)
        val CHECK_THIRD = VoucherItemNullCheck(2)
    }
}
