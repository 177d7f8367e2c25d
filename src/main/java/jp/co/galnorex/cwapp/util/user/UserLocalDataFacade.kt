/*
 * Contract for the signed-in user's locally stored session; reads may be null, and writes or
 * deletes may throw InterruptedException.
 */
package jp.co.galnorex.cwapp.util.user

import io.ktor.client.plugins.auth.providers.BearerTokens

interface UserLocalDataFacade {
    val bearerToken: BearerTokens?
    val userData: UserData?
    val isLoggedIn: Boolean

    @Throws(InterruptedException::class)
    fun saveUserData(data: UserData)
    @Throws(InterruptedException::class)
    fun updateToken(accessToken: String, limited: Int)
    @Throws(InterruptedException::class)
    fun deleteUserData()
}
