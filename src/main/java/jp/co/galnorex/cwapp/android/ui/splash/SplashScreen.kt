/*
 * Shows the app's launch screen and decides where to go from it, working from the state that
 * SplashStore publishes. When the screen first appears it dispatches a load, then reacts to the
 * resulting initialScreen by navigating home, to the tutorial, or to a force-update path. While
 * that runs, it draws one of three things: a network error with retry, the force-update contents,
 * or the logo layout. When an update is required, a dialog sits on top of the screen and opens the
 * Play Store listing.
 */
package jp.co.galnorex.cwapp.android.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.splash.InitialScreen
import jp.co.galnorex.cwapp.splash.SplashActionCreator
import jp.co.galnorex.cwapp.splash.SplashState
import jp.co.galnorex.cwapp.splash.SplashStore

import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

@Composable
fun SplashScreen(
    navigator: AppNavigator,
    store: SplashStore = koinViewModel(),
) {
    // Resolved lazily from Koin, so the instance is only looked up when load() is first called.
    val actionCreator: SplashActionCreator by inject(SplashActionCreator::class.java)
    val state: State<SplashState> = store.observeState().collectAsState()
    val context = LocalContext.current
    // remember keeps this flag across recompositions. Nothing in this file sets it back to false,
    // so once it is shown the dialog stays for the life of the composition.
    val isShowingForceUpdateDialog = remember {
        mutableStateOf(false)
    }
    // The Unit key makes the first load run once when this screen enters composition.
    LaunchedEffect(Unit) {
        store.dispatch(actionCreator.load())
    }
    // Keyed on initialScreen, so this effect restarts only when that value changes. Each distinct
    // destination is acted on once, and a recomposition with the same value does not navigate
    // again.
    LaunchedEffect(key1 = state.value.initialScreen) {
        state.value.run {
            when (initialScreen) {
                InitialScreen.Home -> {
                    navigator.navigateToHome()
                }

                InitialScreen.Tutorial -> {
                    navigator.navigateToTutorialStart()
                }

                InitialScreen.ForceUpdateApplication -> {
                    // Navigation is not used for this case. The update requirement is kept as
                    // local UI state, which drives the overlay drawn at the end of this function.
                    isShowingForceUpdateDialog.value = true
                }

                else -> {
                    // 何もしない
                }
            }
        }
    }
    when {
        // A failure takes precedence over the force-update contents. Retry repeats the same load
        // that the first effect starts.
        state.value.status is Status.Failure -> {
            NetworkError(
                onRetryClicked = {
                    store.dispatch(actionCreator.load())
                }
            )
        }

        // For example, status Failure together with ForceUpdateApplication still shows
        // NetworkError here, because the first branch wins.
        state.value.initialScreen == InitialScreen.ForceUpdateApplication -> {
            ForceUpdateContents()
        }

        else -> {
            SplashContents()
        }
    }
    // This is drawn after the when block, so the dialog overlays whichever branch is showing, even
    // the network error.
    if (isShowingForceUpdateDialog.value) {
        ForceUpdateDialog { context.navigatePlayStore() }
    }
}

@Composable
fun SplashContents(modifier: Modifier = Modifier) {
    // Box stacks its children: the service logo is centred, and the two partner logos are pinned
    // near the bottom edge.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top
        ) {
            Icon(
                modifier = Modifier
                    .size(width = 230.dp, height = 53.dp),
                painter = painterResource(id = R.drawable.service_logo),
                contentDescription = "splash logo"
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = CWTheme.dim.space44dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Color.Unspecified keeps the drawable's own colours. The centre logo has no tint
            // argument, so it gets the Icon default tint.
            Icon(
                modifier = Modifier
                    .size(width = 143.dp, height = 20.dp),
                painter = painterResource(id = R.drawable.kadokawa_logo),
                contentDescription = "kadokawa",
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(CWTheme.dim.space12dp))
            Icon(
                modifier = Modifier
                    .size(width = 143.dp, height = 20.dp),
                painter = painterResource(id = R.drawable.bw_logo),
                contentDescription = "book walker",
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * A design-time preview of the logo layout alone, with no store or navigation.
 */
@Preview
@Composable
fun SplashContentsPreview() {
    SplashContents()
}

/**
 * Opens this app's store page with an ACTION_VIEW intent. setPackage limits it to the Play Store
 * app, so no browser or other handler can take it.
 */
fun Context.navigatePlayStore() {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data =
            Uri.parse("https://play.google.com/store/apps/details?id=jp.co.galnorex.cwapp.android")
        setPackage("com.android.vending")
    }
    // When no activity resolves, for example because the store app is absent, the call does
    // nothing and no exception is raised.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
