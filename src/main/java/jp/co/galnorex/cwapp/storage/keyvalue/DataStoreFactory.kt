/*
 * Turns one Jetpack DataStore preferences file, shared_data_store, into a blocking key-value store
 * with typed values. createDataStore returns a KeyValueStorage whose get, put and delete calls
 * each wrap a suspend DataStore call in runBlocking, so each call finishes before it returns.
 * Writes go through edit, and reads take one snapshot from the data flow. getDataStore hands out
 * the same file.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/*** Factory for [DataStore] based key-value storages.*/
class DataStoreFactory(internal val _context: Context)
{
	/*** Create a new instance of basic key-value [KeyValueStorage].*/
	fun createDataStore(): KeyValueStorage
	{
		// Each method turns the plain name into a typed Preferences key, so the caller picks the
		// type by the method it calls.
		return object : KeyValueStorage {
			// Deleters by type.
			override fun deleteBoolean(key: String)
			{
				// edit runs the removal as one atomic transaction and suspends until it is
				// written; removing an absent key leaves the stored data as it was.
				runBlocking { _context.dataStore.edit { it.remove(booleanPreferencesKey(key)) } }
			}

			override fun deleteInt(key: String)
			{
				runBlocking { _context.dataStore.edit { it.remove(intPreferencesKey(key)) } }
			}

			override fun deleteLong(key: String)
			{
				runBlocking { _context.dataStore.edit { it.remove(longPreferencesKey(key)) } }
			}

			override fun deleteString(key: String)
			{
				runBlocking { _context.dataStore.edit { it.remove(stringPreferencesKey(key)) } }
			}

			// Getters by type.
			override fun getBoolean(key: String): Boolean? =
				runBlocking { _context.dataStore.data.map { it[booleanPreferencesKey(key)] }.first() }

			/**
			 * first takes the current snapshot and stops collecting, so a name never written or
			 * already deleted yields null.
			 */
			override fun getInt(key: String): Int? =
				runBlocking { _context.dataStore.data.map { it[intPreferencesKey(key)] }.first() }

			override fun getLong(key: String): Long? =
				runBlocking { _context.dataStore.data.map { it[longPreferencesKey(key)] }.first() }

			override fun getString(key: String): String? =
				runBlocking { _context.dataStore.data.map { it[stringPreferencesKey(key)] }.first() }

			// Setters by type.
			override fun putBoolean(key: String, value: Boolean)
			{
				// Blocks the calling thread until the write is stored, so a getter called next
				// sees the new value.
				runBlocking { _context.dataStore.edit { it[booleanPreferencesKey(key)] = value } }
			}

			override fun putInt(key: String, value: Int)
			{
				runBlocking { _context.dataStore.edit { it[intPreferencesKey(key)] = value } }
			}

			override fun putLong(key: String, value: Long)
			{
				runBlocking { _context.dataStore.edit { it[longPreferencesKey(key)] = value } }
			}

			override fun putString(key: String, value: String)
			{
				runBlocking { _context.dataStore.edit { it[stringPreferencesKey(key)] = value } }
			}
		}
	}

	/**
	 * The delegate builds the DataStore on first access and reuses it for later calls through this
	 * factory.
	 */
	private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "shared_data_store")

	/*** The same preferences file for the split-out read, save and remove helpers of this package.*/
	internal fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
}
