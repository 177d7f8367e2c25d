/*
 * Takes one snapshot of the factory's DataStore and returns the int under key, or null if it is
 * absent.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

context(factory: DataStoreFactory)
suspend fun getIntValue(key: String): Int? {
    val data = factory.getDataStore(factory._context).data
    return data.map { it[intPreferencesKey(key)] }.first()
}
