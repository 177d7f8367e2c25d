/*
 * Runs billing store fetches. start hands fetchPlayStore to the client's connection callback and
 * logs every billing status it collects. Each allowed fetch runs FetchStoreTask in a coroutine on
 * the main dispatcher.
 */
package jp.co.galnorex.cwapp.billing.service

import billing.tasks.FetchStoreTask
import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.billing.ClientWrapper
import jp.co.galnorex.cwapp.billing.Fetcher
import jp.co.galnorex.cwapp.billing.fetcher.FetcherImpl
import jp.co.galnorex.cwapp.billing.notifier.hasError
import jp.co.galnorex.cwapp.billing.notifier.isProcessing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingServiceImpl(
    private val _client: ClientWrapper,
    val _statusNotifier: BillingContract.StatusNotifier,
    val _pendingItemNotifier: BillingContract.PendingItemNotifier
) : BillingContract.Service, CoroutineScope by CoroutineScope(Dispatchers.Main),
    Fetcher by FetcherImpl(_client, _statusNotifier) {

    override fun fetchPlayStore() {
        // Both checks read the notifier's current status value, so a fetch requested while billing
        // is processing or in error is dropped, not queued.
        if (_statusNotifier.billingStatus.value.isProcessing() || _statusNotifier.billingStatus.value.hasError()) {
            Napier.d { "fetchPlayStore skipped: billing is processing or has an error" }
        } else {
            // FetchStoreTask receives this service, which acts as Fetcher by delegating to a
            // FetcherImpl built from the same client and status notifier.
            launch { FetchStoreTask(this@BillingServiceImpl)() }
        }
    }

    override fun start() {
        _client.startConnection { fetchPlayStore() }

        launch { _statusNotifier.billingStatus.collect { Napier.d { "billing status: $it" } } }
    }

}
