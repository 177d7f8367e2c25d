package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

// Edit block for DataStore.edit that stores an int under the key's code.
internal class SetIntValueEdit(
    private val key: NativeSecureValueStore.Key,
    private val intValue: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(
        preferences: MutablePreferences,
    ) {
        // Preferences entries are matched by name, so this replaces any value under key.code,
        // including one stored as a string.
        preferences[intPreferencesKey(key.code)] = intValue
    }
}
