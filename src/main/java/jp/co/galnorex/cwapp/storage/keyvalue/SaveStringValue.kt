/*
 * Stores a String preference under a key.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The write goes through DataStore's edit transaction, and the call returns the resulting
 * preferences.
 */
suspend fun DataStoreFactory.SaveStringValue(key: String, value: String): Preferences =
    getDataStore(_context).edit { preferences ->
        preferences[stringPreferencesKey(key)] = value
    }
