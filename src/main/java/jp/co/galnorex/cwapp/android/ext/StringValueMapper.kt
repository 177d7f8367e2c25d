/*
 * Read function for a preferences flow; it maps each snapshot to the string value of one key, as
 * IntValueMapper does for ints.
 */
package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

/**
 * Reads the string stored under the key's code from one preferences snapshot; null when none is.
 */
internal class StringValueMapper(
    private val key: NativeSecureValueStore.Key,
) : suspend (Preferences) -> String? {
    override suspend fun invoke(preferences: Preferences): String? {
        // An absent key gives null, so callers can tell a value that was never stored from a
        // stored empty string.
        return preferences[stringPreferencesKey(key.code)]
    }
}
