package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * Suspends until the edit is persisted; returns the preferences after the write.
 */
suspend fun DataStoreFactory.SaveBooleanValue(key: String, value: Boolean): Preferences =
    _context.dataStore.edit { preferences ->
        preferences[PreferencesKeys.booleanKey(key)] = value
    }
