/*
 * Supplies Koin creation functions for the billing client objects; the two shared instances in the
 * companion are the ones BillingModule uses, and building the wrapper needs a PurchaseNotifier
 * already resolvable from the same scope.
 */
package app.billing.di

import android.content.Context
import jp.co.galnorex.cwapp.billing.client.ClientWrapperImpl
import jp.co.galnorex.cwapp.billing.ext.PurchaseNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// variant 0 创建 PurchaseNotifier，其余创建 ClientWrapperImpl
class BillingClientFactory(
    private val variant: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = when (variant) {
        0 -> PurchaseNotifier()
        else -> ClientWrapperImpl(scope.get<Context>(), scope.get<PurchaseNotifier>())
    }

    companion object {
        val purchaseNotifierFactory = BillingClientFactory(variant = 0)
        val clientWrapperFactory = BillingClientFactory(variant = 1)
    }
}
