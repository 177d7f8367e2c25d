/*
 * Deletes the boolean entry named key from the factory's DataStore in one edit and returns the
 * preferences after it; an absent key changes nothing.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

context(factory: DataStoreFactory)
suspend fun removeBooleanKey(key: String): Preferences {
    val store = factory.getDataStore(factory._context)
    return store.edit {
        it.remove(booleanPreferencesKey(key))
    }
}
