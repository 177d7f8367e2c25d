package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * Replaces the stored string for key and suspends until the write completes.
 */
suspend fun DataStoreFactory.SaveStringValue(key: String, value: String): Preferences =
    _context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.stringKey(key)] = value
    }
