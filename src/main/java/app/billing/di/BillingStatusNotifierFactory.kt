/*
 * Koin factory that builds a BillingStatusNotifierImpl without dependencies; as a single
 * definition, one instance is shared by the service and presenter.
 */
package app.billing.di

import jp.co.galnorex.cwapp.billing.notifier.BillingStatusNotifierImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BillingStatusNotifierFactory : (Scope, ParametersHolder) -> BillingStatusNotifierImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BillingStatusNotifierImpl = BillingStatusNotifierImpl()

    companion object {
        val instance = BillingStatusNotifierFactory()
    }
}
