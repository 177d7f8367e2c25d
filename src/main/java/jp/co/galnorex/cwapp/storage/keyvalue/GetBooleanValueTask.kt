/*
 * Reads one snapshot of the factory's DataStore and returns the boolean stored under key, or null
 * when that key is unset.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

context(factory: DataStoreFactory)
suspend fun getBooleanValue(key: String): Boolean? {
    val data = factory.getDataStore(factory._context).data
    return data.map { it[booleanPreferencesKey(key)] }.first()
}
