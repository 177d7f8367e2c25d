package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Takes only the current value via first(); null if the key is absent.
 */
suspend fun DataStoreFactory.LoadStringValue(key: String): String? =
    _context.dataStore.data.map { preferences -> preferences[PreferencesKeys.stringKey(key)] }.first()
