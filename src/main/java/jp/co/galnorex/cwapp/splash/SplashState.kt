/*
 * Splash screen state: the shared request status plus the screen to route to next.
 */
package jp.co.galnorex.cwapp.splash

import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class SplashState(
    override val status: Status,
    val initialScreen: InitialScreen,
) : State
