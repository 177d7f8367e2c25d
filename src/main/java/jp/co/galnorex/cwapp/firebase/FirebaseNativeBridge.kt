/*
 * Abstracts setting the user id and user properties and sending events and screens; parameter maps
 * default to null.
 */
package jp.co.galnorex.cwapp.firebase

interface FirebaseNativeBridge {
    fun setUserId(userId: String?)

    fun setUserProperties(key: String, value: String)

    fun sendEvent(key: String, value: Map<String, Any>? = null)

    fun sendScreen(screenName: String, value: Map<String, Any>? = null)
}
