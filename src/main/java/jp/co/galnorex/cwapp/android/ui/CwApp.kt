package jp.co.galnorex.cwapp.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController

import com.google.firebase.messaging.FirebaseMessaging

import jp.co.galnorex.cwapp.android.navigation.app.AppNavGraph
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.sideeffect.AppEffect
import jp.co.galnorex.cwapp.usecase.RegisterFcmToken

import kotlinx.coroutines.tasks.await

import org.koin.java.KoinJavaComponent

@Composable
fun CwApp() {
    val navController = rememberNavController()
    // Remembered so recomposition keeps one navigator bound to the same controller.
    val navigator = remember {
        AppNavigator(navController = navController)
    }

    val registerToken by KoinJavaComponent.inject<RegisterFcmToken>(
        RegisterFcmToken::class.java,
    )

    val effect by KoinJavaComponent.inject<AppEffect>(AppEffect::class.java)

    AppNavGraph(
        navigator = navigator,
    )

    val userStatus by effect.userStatus.collectAsState()
    val serverStatus by effect.serverStatus.collectAsState()
    val fcmToken = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        // Fetch the current FCM registration token once
        fcmToken.value = FirebaseMessaging.getInstance().token.await()
    }

    // Keyed on the token: first runs with null, which is skipped, then again once the fetch sets a
    // value.
    LaunchedEffect(fcmToken.value) {
        fcmToken.value?.let { token ->
            registerToken(token)
        }
    }

    // Reruns only when the status changes; a null status leaves the current screen in place.
    LaunchedEffect(userStatus) {
        userStatus?.let { status ->
            navigator.navigateByUserStatus(status)
        }
    }

    // Same rule as for user status: null means no navigation.
    LaunchedEffect(serverStatus) {
        serverStatus?.let { status ->
            navigator.navigateByServerStatus(status)
        }
    }
}
