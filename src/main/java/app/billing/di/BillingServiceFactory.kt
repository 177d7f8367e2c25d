/*
 * Creates the billing service for Koin with the same three dependencies as the presenter, so both
 * receive the same singleton wrapper and notifiers.
 */
package app.billing.di

import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.service.BillingServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BillingServiceFactory : (Scope, ParametersHolder) -> BillingServiceImpl {
    /**
     * If a dependency is not registered, scope.get throws when the service is first requested.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = BillingServiceImpl(
        scope.get<ClientWrapper>(),
        scope.get<BillingContract.StatusNotifier>(),
        scope.get<BillingContract.PendingItemNotifier>()
    )

    companion object {
        val instance = BillingServiceFactory()
    }
}
