/*
 * Forwards analytics calls from the FirebaseNativeBridge to both Firebase Analytics and New Relic.
 * Events and screen views go to each service. Firebase gets the parameter map converted by
 * toBundle, while New Relic gets a copy with empty-string values removed. User IDs go to both
 * services, but user properties go only to Firebase.
 */
package jp.co.galnorex.cwapp.android.ext

import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.NewRelic
import jp.co.galnorex.cwapp.firebase.FirebaseNativeBridge

class FirebaseAndroidImpl(
    private val analytics: FirebaseAnalytics,
) : FirebaseNativeBridge {
    override fun sendEvent(key: String, value: Map<String, Any>?) {
        analytics.logEvent(key, value?.toBundle())
        NewRelic.recordCustomEvent(
            "AnalyticsEvents",
            key,
            value?.filter { (key, value) ->
                if (value is String) {
                    value.length > 0
                } else {
                    true
                }
            }
        )
    }

    override fun sendScreen(screenName: String, value: Map<String, Any>?) {
        // The map is copied so screen_name can be added without changing the caller's map, and a
        // null map yields only screen_name. For example, {"id":1} with "Top" becomes
        // {"id":1,"screen_name":"Top"}.
        val params = (value?.toMutableMap() ?: mutableMapOf()).apply {
            put("screen_name", screenName)
        }
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            params.toBundle()
        )
        NewRelic.recordCustomEvent(
            "AnalyticsScreens",
            screenName,
            value?.filter { (key, value) ->
                if (value is String) {
                    value.length > 0
                } else {
                    true
                }
            }
        )
    }

    override fun setUserId(userId: String?) {
        analytics.setUserId(userId)
        // New Relic takes a non-null String, so a null ID is passed as an empty string.
        NewRelic.setUserId(userId ?: "")
    }

    override fun setUserProperties(key: String, value: String) {
        analytics.setUserProperty(key, value)
    }
}
