/*
 * Holds one store key. When DataStore runs the edit, it deletes that key's entry from the mutable
 * preferences. DataStore writes the change only after the edit block returns.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

// Edit block for DataStore.edit that removes the entry under the key's code.
internal class SecureValueRemover(
    private val key: NativeSecureValueStore.Key,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Removing an absent key leaves the preferences unchanged.
     */
    override suspend fun invoke(
        preferences: MutablePreferences,
    ) {
        // Preference keys compare by name only, so this removes the entry whatever its value type.
        preferences.remove(stringPreferencesKey(key.code))
    }
}
