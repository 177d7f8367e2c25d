/*
 * Reads the nullable string stored for one key from the store's preferences DataStore, once per
 * call, with StringValueMapper choosing the value.
 */
package jp.co.galnorex.cwapp.android.ext

import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class GetStringValue(
    private val store: AndroidSecureValueStore,
    private val key: NativeSecureValueStore.Key,
) {
    suspend operator fun invoke(): String? {
        // first() suspends until the data flow emits once, then returns that single mapped
        // snapshot and stops collecting.
        return store.getDataStore(
            context = store.context,
        ).data.map(
            transform = StringValueMapper(key),
        ).first()
    }
}
