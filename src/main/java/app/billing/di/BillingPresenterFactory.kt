/*
 * Creates the billing presenter for Koin from the client wrapper and both notifiers resolved from
 * the scope; call parameters are not used.
 */
package app.billing.di

import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.presenter.BillingPresenterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BillingPresenterFactory : (Scope, ParametersHolder) -> BillingPresenterImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = BillingPresenterImpl(
        scope.get<ClientWrapper>(),
        scope.get<BillingContract.StatusNotifier>(),
        scope.get<BillingContract.PendingItemNotifier>()
    )

    companion object {
        // BillingModule passes this shared instance to a single definition, so the container keeps
        // one presenter.
        val instance = BillingPresenterFactory()
    }
}
