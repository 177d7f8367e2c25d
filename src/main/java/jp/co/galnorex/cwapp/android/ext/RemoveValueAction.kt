/*
 * Deletes one key's entry from the store's preferences DataStore by handing SecureValueRemover to
 * a DataStore edit transaction.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

internal class RemoveValueAction(
    private val store: AndroidSecureValueStore,
    private val key: NativeSecureValueStore.Key,
) {
    suspend operator fun invoke(): Preferences {
        // edit applies the change as one transaction and returns the preferences as they stand
        // afterwards.
        return store.getDataStore(
            context = store.context,
        ).edit(SecureValueRemover(key))
    }
}
