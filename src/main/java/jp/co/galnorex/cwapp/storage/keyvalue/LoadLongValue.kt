/*
 * Reads one Long preference by key, once.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Takes only the first emitted snapshot, and yields null if nothing is stored under the key.
 */
suspend fun DataStoreFactory.LoadLongValue(key: String): Long? =
    getDataStore(_context).data.map { preferences -> preferences[longPreferencesKey(key)] }.first()
