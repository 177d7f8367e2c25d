/*
 * Screens the splash flow can route to; Splash is the store's starting value.
 */
package jp.co.galnorex.cwapp.splash

import androidx.compose.runtime.Stable

@Stable
enum class InitialScreen {
    Splash,
    Home,
    Tutorial,
    ForceUpdateApplication,
}
