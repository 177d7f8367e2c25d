/*
 * Koin module providing the debug and coin-purchase view models, each built from BillingContract
 * services and user local data resolved in the container.
 */
package app.viewmodel.module

import jp.co.galnorex.cwapp.android.ui.coin.purchase.CoinPurchaseViewModel
import jp.co.galnorex.cwapp.android.ui.debug.DebugViewModel
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import org.koin.core.module.Module

val PurchaseViewModelModule: Module.() -> Unit = {
    factory {
        DebugViewModel(get<BillingContract.Presenter>())
    }
    factory {
        CoinPurchaseViewModel(get<BillingContract.Presenter>(),get<BillingContract.StatusNotifier>(),get<BillingContract.PendingItemNotifier>(),get<UserLocalDataFacade>())
    }
}
