/*
 * Reads the nullable int stored for one key from the store's preferences DataStore, once per call,
 * using IntValueMapper to pick the value.
 */
package jp.co.galnorex.cwapp.android.ext

import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class GetIntValue(
    private val store: AndroidSecureValueStore,
    private val key: NativeSecureValueStore.Key,
) {
    suspend operator fun invoke(): Int? {
        // first() takes only the first emitted snapshot and stops collecting, so later changes are
        // not seen.
        return store.getDataStore(
            context = store.context,
        ).data.map(
            transform = IntValueMapper(key),
        ).first()
    }
}
