/*
 * Top-level route keys, each supplying the screen string that NavRoute requires.
 */
package jp.co.galnorex.cwapp.android.navigation

enum class AppRoute(override val screen: String): NavRoute {
    MAIN("main"),
}
