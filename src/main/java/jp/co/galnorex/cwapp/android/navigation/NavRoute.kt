/*
 * Sealed common type for route enums such as AppRoute and MainRoute, so implementers must share
 * this package and module.
 */
package jp.co.galnorex.cwapp.android.navigation

sealed interface NavRoute {
    val screen: String
}
