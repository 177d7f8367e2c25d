package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * The edit is applied atomically; the returned Preferences already holds the new value.
 */
suspend fun DataStoreFactory.SaveIntValue(key: String, value: Int): Preferences =
    _context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.intKey(key)] = value
    }
