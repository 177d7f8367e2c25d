package jp.co.galnorex.cwapp.android.services.notification

/**
 * Keeps the entries whose value is a String (a push message's data are all strings; WorkManager's
 * Data can also hold other types), as the string map NotifierFactory reads.
 */
fun Map<String, Any?>.filterStringOnlyValues(): Map<String, String> =
    mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()
