/*
 * Typed storage keyed by strings, with separate get, put and delete operations for Boolean, Int,
 * Long and String values.
 */
package jp.co.galnorex.cwapp.storage.keyvalue

/*** Basic key-value storage; every getter returns null for a key that was never stored.*/
interface KeyValueStorage
{
	fun deleteBoolean(key: String)
	fun deleteInt(key: String)
	fun deleteLong(key: String)
	fun deleteString(key: String)
	fun getBoolean(key: String): Boolean?
	fun getInt(key: String): Int?
	fun getLong(key: String): Long?
	fun getString(key: String): String?
	fun putBoolean(key: String, value: Boolean)
	fun putInt(key: String, value: Int)
	fun putLong(key: String, value: Long)
	fun putString(key: String, value: String)
}
