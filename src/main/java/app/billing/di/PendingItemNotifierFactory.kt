/*
 * Koin factory for PendingItemNotifierImpl that reads nothing from the scope; the service and
 * presenter share its single instance.
 */
package app.billing.di

import jp.co.galnorex.cwapp.billing.notifier.PendingItemNotifierImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PendingItemNotifierFactory : (Scope, ParametersHolder) -> PendingItemNotifierImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): PendingItemNotifierImpl = PendingItemNotifierImpl()

    companion object {
        val instance = PendingItemNotifierFactory()
    }
}
