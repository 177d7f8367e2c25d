/*
 * Holds an access token and its expiry value as a serializable, Compose-stable object; outside
 * callers create it through of, since the constructor is private.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

@Stable
@Serializable
class AccessTokenModel private constructor(
    val accessToken: String,
    val expiresIn: Int
) {

    companion object {
        fun of(
            accessToken: String,
            expiresIn: Int
        ) = AccessTokenModel(
            accessToken = accessToken,
            expiresIn = expiresIn
        )
    }
}
