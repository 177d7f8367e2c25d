package jp.co.galnorex.cwapp.android.ext

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

// Edit block for DataStore.edit that stores a string under the key's code.
internal class SetStringValueEdit(
    private val key: NativeSecureValueStore.Key,
    private val stringValue: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(
        preferences: MutablePreferences,
    ) {
        // An empty string is stored as given, not removed; because entries are matched by name,
        // this replaces any int under key.code.
        preferences[stringPreferencesKey(key.code)] = stringValue
    }
}
