/*
 * Registers each billing singleton in a Koin module by delegating to the factories in this
 * package. Every factory resolves its own dependencies from the scope when first requested, so the
 * service and presenter rely on ClientWrapper, StatusNotifier and PendingItemNotifier being
 * registered here too.
 */
package app.billing.di

import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.ext.PurchaseNotifier
import org.koin.core.module.Module

// 注册计费相关的单例
class BillingModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<BillingContract.StatusNotifier> {
            BillingStatusNotifierFactory.instance(this, it)
        }
        module.single<PurchaseNotifier> {
            // The cast holds because variant 0 always returns a PurchaseNotifier, while the
            // factory's declared result is Any.
            BillingClientFactory.purchaseNotifierFactory(this, it) as PurchaseNotifier
        }
        module.single<ClientWrapper> {
            // Variant 1 yields a ClientWrapperImpl, which this cast expects to be a ClientWrapper.
            BillingClientFactory.clientWrapperFactory(this, it) as ClientWrapper
        }
        module.single<BillingContract.Service> {
            BillingServiceFactory.instance(this, it)
        }
        module.single<BillingContract.Presenter> {
            BillingPresenterFactory.instance(this, it)
        }
        module.single<BillingContract.PendingItemNotifier> {
            PendingItemNotifierFactory.instance(this, it)
        }
    }

    companion object {
        val instance = BillingModule()
    }
}
