/*
 * Stores an Int preference under a key.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The write replaces any earlier Int under the same key name.
 */
suspend fun DataStoreFactory.SaveIntValue(key: String, value: Int): Preferences =
    getDataStore(_context).edit { preferences ->
        preferences[intPreferencesKey(key)] = value
    }
