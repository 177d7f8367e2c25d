/*
 * Declares a use case that wraps a single FCM token string in a request and yields Unit.
 */
package jp.co.galnorex.cwapp.usecase

import kotlin.Unit

interface RegisterFcmToken : UseCase<RegisterFcmToken.RegisterFcmTokenRequest, Unit> {

    data class RegisterFcmTokenRequest(val fcmToken: String) : UseCase.Request

    companion object {
        fun request(fcmToken: String): RegisterFcmTokenRequest = RegisterFcmTokenRequest(fcmToken)
    }
}
