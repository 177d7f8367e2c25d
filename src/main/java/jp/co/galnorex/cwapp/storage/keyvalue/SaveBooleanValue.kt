/*
 * Stores a Boolean preference under a key.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

/**
 * edit suspends until the change is written, then returns the updated preferences snapshot.
 */
suspend fun DataStoreFactory.SaveBooleanValue(key: String, value: Boolean): Preferences =
    getDataStore(_context).edit { preferences ->
        preferences[booleanPreferencesKey(key)] = value
    }
