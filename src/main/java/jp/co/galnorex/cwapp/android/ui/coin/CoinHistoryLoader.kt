/*
 * Triggers the coin history load by dispatching the action creator's load action to the store, and
 * the creator is resolved lazily on first use.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import jp.co.galnorex.cwapp.coinhistory.CoinHistoryActionCreator
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore

class CoinHistoryLoader(
    private val store: CoinHistoryStore,
    private val storeProvider: Lazy<CoinHistoryActionCreator>,
) {

    fun load() {
        val action = storeProvider.value.load()
        store.dispatch(action)
    }
}
