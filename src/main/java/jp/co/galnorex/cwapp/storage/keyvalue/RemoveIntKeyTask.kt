/*
 * Removes the int entry named key from the factory's DataStore in one edit and returns the updated
 * preferences; a missing key is a no-op.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

context(factory: DataStoreFactory)
suspend fun removeIntKey(key: String): Preferences {
    val store = factory.getDataStore(factory._context)
    return store.edit {
        it.remove(intPreferencesKey(key))
    }
}
