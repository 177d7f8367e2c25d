/*
 * Builds the app's root screen: it makes one remembered navigator over the nav controller, draws
 * the navigation graph, and starts keyed effects that react to state from the AppEffect resolved
 * through Koin. Two effects first fetch a push token into local state and then pass it on for
 * registration whenever it changes. The other two drive the navigator when the user or server
 * status changes.
 */
package jp.co.galnorex.cwapp.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController

import jp.co.galnorex.cwapp.android.navigation.app.AppNavGraph
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.sideeffect.AppEffect
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken

import ui.main.FcmTokenFetchCoroutine
import ui.main.MaintenanceNavigationCoroutine
import ui.main.RegisterFcmTokenCoroutine
import ui.main.UserStatusNavigationCoroutine

import org.koin.java.KoinJavaComponent

@Composable
fun CwApp() {
    val navController = rememberNavController()
    // Remembered so that recompositions reuse a single navigator tied to the same controller.
    val navigator = remember {
        AppNavigator(navController = navController)
    }

    // Not delegated with by, so this holds the Koin Lazy handle itself, unlike effect below.
    val registerToken = KoinJavaComponent.inject<RegisterFcmToken>(
        RegisterFcmToken::class.java,
    )

    val effect by KoinJavaComponent.inject<AppEffect>(AppEffect::class.java)

    AppNavGraph(
        navigator = navigator,
    )

    val userStatus = effect.userStatus.collectAsState()
    val serverStatus = effect.serverStatus.collectAsState()
    // Starts as null until something writes it, and is remembered so the value survives
    // recomposition.
    val fcmToken = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        // Fetch the current FCM registration token once
        FcmTokenFetchCoroutine(fcmToken)()
    }

    // Keyed on the token value, so this runs once with the initial null. Each later change cancels
    // the previous run and starts again, passing in the effect's coroutine scope.
    LaunchedEffect(fcmToken.value) {
        RegisterFcmTokenCoroutine(fcmToken, registerToken)(this)
    }

    // Reruns only when the status changes; NO_PROBLEM leaves the current screen in place.
    LaunchedEffect(userStatus.value) {
        UserStatusNavigationCoroutine(navigator, userStatus)()
    }

    // Same rule for the server status: only maintenance navigates.
    LaunchedEffect(serverStatus.value) {
        MaintenanceNavigationCoroutine(navigator, serverStatus)()
    }
}
