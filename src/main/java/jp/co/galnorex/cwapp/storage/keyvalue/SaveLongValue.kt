package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * Overwrites any existing value for key; returns the store contents after saving.
 */
suspend fun DataStoreFactory.SaveLongValue(key: String, value: Long): Preferences =
    _context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.longKey(key)] = value
    }
