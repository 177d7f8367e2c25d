/*
 * Initializes the billing service's status notifier when invoked from a coroutine.
 */
package billing.tasks

import jp.co.galnorex.cwapp.billing.service.BillingServiceImpl

internal class InitStatusTask(private val billingService: BillingServiceImpl) {
    suspend operator fun invoke() {
        billingService._statusNotifier.init()
    }
}
