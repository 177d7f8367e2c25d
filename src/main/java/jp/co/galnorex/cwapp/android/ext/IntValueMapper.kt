/*
 * Read function for a preferences flow; it maps each snapshot to the int value of one key.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

/**
 * Reads the int stored under the key's code from one preferences snapshot; null when none is.
 */
internal class IntValueMapper(
    private val key: NativeSecureValueStore.Key,
) : suspend (Preferences) -> Int? {
    override suspend fun invoke(preferences: Preferences): Int? {
        // The key is rebuilt from the code on each call. Keys match by name, so any key with that
        // code reads the same entry.
        return preferences[intPreferencesKey(key.code)]
    }
}
