/*
 * Reads one String preference by key, once.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Returns the current value without observing later changes, and gives null when the key is
 * absent.
 */
suspend fun DataStoreFactory.LoadStringValue(key: String): String? =
    getDataStore(_context).data.map { preferences -> preferences[stringPreferencesKey(key)] }.first()
