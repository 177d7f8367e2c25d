/*
 * Writes a fixed int under one key in the store's preferences DataStore, with the key and value
 * captured at construction.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

internal class SetIntValueAction(
    private val store: AndroidSecureValueStore,
    private val key: NativeSecureValueStore.Key,
    private val intValue: Int,
) {
    suspend operator fun invoke(): Preferences {
        // SetIntValueEdit does the actual write inside edit's transaction; the returned
        // Preferences is the snapshot after that write.
        return store.getDataStore(
            context = store.context,
        ).edit(
            SetIntValueEdit(
                key = key,
                intValue = intValue,
            ),
        )
    }
}
