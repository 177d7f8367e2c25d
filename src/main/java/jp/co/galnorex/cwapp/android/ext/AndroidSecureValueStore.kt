/*
 * Stores ints and strings under each key's code in a Preferences DataStore and offers the suspend
 * DataStore API as blocking calls for the NativeSecureValueStore interface. Every read takes the
 * first snapshot of the data flow and every write or delete goes through edit. Each is wrapped in
 * runBlocking, so the calling thread waits until the value is read or the change is written.
 */
package jp.co.galnorex.cwapp.android.ext

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class AndroidSecureValueStore(
    internal val context: Context,
) : NativeSecureValueStore {

    /**
     * Preferences DataStore backed by the file named secure_value_store; it is opened on first
     * access through the context.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "secure_value_store"
    )

    /**
     * The same preferences file for the split-out edit and read actions of this package.
     */
    internal fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    /**
     * Returns null when no value is stored under key.code; the first emission of the data flow is
     * the current stored snapshot.
     */
    override fun getInt(key: NativeSecureValueStore.Key): Int? = runBlocking {
        context.dataStore.data.map { preferences -> preferences[intPreferencesKey(key.code)] }.first()
    }

    /**
     * edit suspends until the change is persisted, and runBlocking holds the caller until then, so
     * a later read sees the new value.
     */
    override fun saveInt(key: NativeSecureValueStore.Key, value: Int) {
        runBlocking {
            context.dataStore.edit { preferences -> preferences[intPreferencesKey(key.code)] = value }
        }
    }

    override fun getString(key: NativeSecureValueStore.Key): String? = runBlocking {
        context.dataStore.data.map { preferences -> preferences[stringPreferencesKey(key.code)] }.first()
    }

    override fun saveString(key: NativeSecureValueStore.Key, value: String) {
        runBlocking {
            context.dataStore.edit { preferences -> preferences[stringPreferencesKey(key.code)] = value }
        }
    }

    override fun delete(key: NativeSecureValueStore.Key) {
        runBlocking {
            // Preference keys compare by name only, so this removes the entry whatever its value type
            context.dataStore.edit { preferences -> preferences.remove(stringPreferencesKey(key.code)) }
        }
    }
}
