/*
 * Keeps the user's session in NativeSecureValueStore, with one key per UserData field.
 * saveUserData writes all five keys, updateToken rewrites only the access token and its limit, and
 * deleteUserData removes all five. Readers rebuild values from the individual keys and return null
 * or false when a needed key is missing, so a partly written session counts as absent for that
 * reader.
 */
package jp.co.galnorex.cwapp.util.user

import io.ktor.client.plugins.auth.providers.BearerTokens
import jp.co.galnorex.cwapp.storage.secure.NativeSecureValueStore

internal class UserLocalDataFacadeImpl(
    private val _secureValueStore: NativeSecureValueStore,
) : UserLocalDataFacade {
    /**
     * True only when both tokens are present; the ids are not checked, so this can be true while
     * userData is null.
     */
    override val isLoggedIn: Boolean
        get() {
            val accessToken =
                _secureValueStore.getString(NativeSecureValueStore.Key.ACCESS_TOKEN)
            val refreshToken =
                _secureValueStore.getString(NativeSecureValueStore.Key.REFRESH_TOKEN)
            return accessToken != null && refreshToken != null
        }

    /**
     * Returns null as soon as either token is missing; otherwise the pair is wrapped as
     * BearerTokens(access, refresh).
     */
    override val bearerToken: BearerTokens?
        get() {
            val accessToken =
                _secureValueStore.getString(NativeSecureValueStore.Key.ACCESS_TOKEN) ?: return null
            val refreshToken =
                _secureValueStore.getString(NativeSecureValueStore.Key.REFRESH_TOKEN) ?: return null
            return BearerTokens(accessToken, refreshToken)
        }

    /**
     * Returns null if any of the five keys is missing, e.g. when saveUserData threw partway
     * through.
     */
    override val userData: UserData?
        get() {
            val id = _secureValueStore.getString(NativeSecureValueStore.Key.USER_ID) ?: return null
            val inquiryId =
                _secureValueStore.getString(NativeSecureValueStore.Key.INQUIRY_ID) ?: return null
            val accessToken =
                _secureValueStore.getString(NativeSecureValueStore.Key.ACCESS_TOKEN) ?: return null
            val refreshToken =
                _secureValueStore.getString(NativeSecureValueStore.Key.REFRESH_TOKEN) ?: return null
            val limited =
                _secureValueStore.getInt(NativeSecureValueStore.Key.ACCESS_TOKEN_LIMITED) ?: return null
            return UserData(
                id = id,
                inquiryId = inquiryId,
                accessToken = accessToken,
                accessTokenLimited = limited,
                refreshToken = refreshToken,
            )
        }

    @Throws(InterruptedException::class)
    override fun saveUserData(data: UserData) {
        // Tokens are written first and the limit last, so a failure midway leaves isLoggedIn true
        // while userData stays null.
        _secureValueStore.saveString(
            key = NativeSecureValueStore.Key.ACCESS_TOKEN,
            value = data.accessToken,
        )
        _secureValueStore.saveString(
            key = NativeSecureValueStore.Key.REFRESH_TOKEN,
            value = data.refreshToken,
        )
        _secureValueStore.saveString(
            key = NativeSecureValueStore.Key.INQUIRY_ID,
            value = data.inquiryId,
        )
        _secureValueStore.saveString(
            key = NativeSecureValueStore.Key.USER_ID,
            value = data.id,
        )
        _secureValueStore.saveInt(
            key = NativeSecureValueStore.Key.ACCESS_TOKEN_LIMITED,
            value = data.accessTokenLimited,
        )
    }

    @Throws(InterruptedException::class)
    override fun updateToken(
        accessToken: String,
        limited: Int,
    ) {
        // The refresh token and ids are left untouched; if the second save throws, the new access
        // token is paired with the old limit.
        _secureValueStore.saveString(NativeSecureValueStore.Key.ACCESS_TOKEN, accessToken)
        _secureValueStore.saveInt(NativeSecureValueStore.Key.ACCESS_TOKEN_LIMITED, limited)
    }

    @Throws(InterruptedException::class)
    override fun deleteUserData() {
        // Tokens are removed first, so isLoggedIn turns false after the first delete even if a
        // later delete throws.
        _secureValueStore.delete(NativeSecureValueStore.Key.ACCESS_TOKEN)
        _secureValueStore.delete(NativeSecureValueStore.Key.REFRESH_TOKEN)
        _secureValueStore.delete(NativeSecureValueStore.Key.INQUIRY_ID)
        _secureValueStore.delete(NativeSecureValueStore.Key.ACCESS_TOKEN_LIMITED)
        _secureValueStore.delete(NativeSecureValueStore.Key.USER_ID)
    }
}
