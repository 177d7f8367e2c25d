/*
 * Contract for storing and reading string and integer values under a fixed set of keys; save and
 * delete may throw InterruptedException, while reads return nullable values.
 */
package jp.co.galnorex.cwapp.storage.secure

interface NativeSecureValueStore {
    @Throws(InterruptedException::class)
    fun saveString(key: Key, value: String)

    @Throws(InterruptedException::class)
    fun saveInt(key: Key, value: Int)
    fun getString(key: Key): String?
    fun getInt(key: Key): Int?

    @Throws(InterruptedException::class)
    fun delete(key: Key)

    /**
     * Each key carries the string code stored alongside it, which need not match the enum name.
     */
    enum class Key(val code: String) {
        REFRESH_TOKEN("refresh_tokens"),
        ACCESS_TOKEN("access_token"),
        INQUIRY_ID("inquiry_id"),
        USER_ID("user_id"),
        ACCESS_TOKEN_LIMITED("access_token_limited")
    }
}
