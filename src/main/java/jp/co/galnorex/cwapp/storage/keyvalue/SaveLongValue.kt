/*
 * Stores a Long preference under a key.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * LoadLongValue reads this back only through a Long key of the same name.
 */
suspend fun DataStoreFactory.SaveLongValue(key: String, value: Long): Preferences =
    getDataStore(_context).edit { preferences ->
        preferences[longPreferencesKey(key)] = value
    }
