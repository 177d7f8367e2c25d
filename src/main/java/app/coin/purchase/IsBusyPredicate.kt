/*
 * Reports busy while billing is processing, still in the Initialized state, or loading; any one of
 * the three is enough.
 */
package app.coin.purchase

import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.isProcessing

/**
 * Decides whether purchase flow is busy.
 */
class IsBusyPredicate {

    operator fun invoke(billingStatus: BillingStatus, loading: Boolean): Boolean =
        billingStatus.isProcessing() || billingStatus is BillingStatus.Initialized || loading
}
