/*
 * Names user property keys; it holds a single constant, IS_NOTIFICATION_ENABLED.
 */
package jp.co.galnorex.cwapp.firebase

enum class FirebaseUserProperties {
    IS_NOTIFICATION_ENABLED,
}
