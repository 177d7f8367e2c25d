/*
 * Adds an Authorization header of the form "Bearer " followed by the access token whenever the
 * user's local data holds a bearer token. With no token stored, no header is set.
 */
package app.network.httpclient

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header

import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

internal class DefaultRequestAuthConfig(
    private val userLocalData: UserLocalDataFacade,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {

    override fun invoke(config: DefaultRequest.DefaultRequestBuilder) {
        userLocalData.bearerToken?.let {
            config.header("Authorization", "Bearer ${it.accessToken}")
        }
    }

}
