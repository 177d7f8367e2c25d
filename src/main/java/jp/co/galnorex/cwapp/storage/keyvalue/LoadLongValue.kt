package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads one snapshot of the store; null when the key was never saved.
 */
suspend fun DataStoreFactory.LoadLongValue(key: String): Long? =
    _context.dataStore.data.map { preferences -> preferences[PreferencesKeys.longKey(key)] }.first()
