/*
 * Builds the main scaffold and turns incoming intents into navigation. Deep links arrive by two
 * paths: the launching intent, read in onStart, and later intents, delivered through
 * MainScreenConsumer. Both paths only write deepLinkUri, and a LaunchedEffect keyed on that state
 * hands it to DeepLinkEffect, which navigates through handleDeeplink and resets it to null.
 * Notification extras on either path are also reported to analytics. A second effect collects
 * in-app review requests into showReview and reviewData; these, along with the coin-grant and
 * bar-visibility states, are passed down to MainScaffoldContent.
 */
package jp.co.galnorex.cwapp.android.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import io.github.aakira.napier.Napier
import jp.co.galnorex.cwapp.android.components.BottomNavItem
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.MainTopBar
import jp.co.galnorex.cwapp.android.navigation.app.AppDestinations
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainDestinations
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.services.notification.model.NotificationAnalyticsEventParams
import jp.co.galnorex.cwapp.android.services.notification.model.commaSeparated
import jp.co.galnorex.cwapp.billing.BillingContract
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.inappreview.InAppReviewResource
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import jp.co.galnorex.cwapp.sideeffect.AppEffect
import org.koin.java.KoinJavaComponent

@Composable
fun MainScreen(
    modifier: Modifier = Modifier,
    mainScreenBinder: MainScreenBinder,
    routeNavigator: AppNavigator
) {
    val navController = rememberNavController()
    // Remembered so the navigator wraps the same controller across recompositions.
    val mainNavigator = remember { MainNavigator(navController) }
    // Koin lookups here are lazy: the delegated ones resolve on first read, while
    // inAppReviewFacade and firebaseEventTracker stay as Lazy and are passed on unresolved.
    val pendingItemNotifier by KoinJavaComponent.inject<BillingContract.PendingItemNotifier>(
        BillingContract.PendingItemNotifier::class.java
    )
    val appEffect by KoinJavaComponent.inject<AppEffect>(AppEffect::class.java)
    val inAppReviewFacade = KoinJavaComponent.inject<InAppReviewFacade>(InAppReviewFacade::class.java)
    val context = LocalContext.current
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Falls back to the app-level main route before the nav graph has a back stack entry.
    val currentDestination = remember(currentBackStackEntry) { currentBackStackEntry?.destination?.route ?: AppDestinations.Main.route }
    val firebaseEventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)

    val grantCoinItems by pendingItemNotifier.pendingGrantCoinItems.collectAsState()
    // Recomputed only when the pending list changes; the route, server status, user status and
    // login are read at that moment. Example: one pending item while on the CoinPurchase route
    // gives false.
    val showGrantCoin = remember(grantCoinItems) {
        mutableStateOf(grantCoinItems.isNotEmpty()
            && currentDestination != MainDestinations.CoinPurchase.route
            && currentDestination != MainDestinations.WebViewScreen.route
            && appEffect.serverStatus.value == ServerStatusModel.Running
            && appEffect.userStatus.value == UserStatusModel.NO_PROBLEM
            && appEffect.isLoggedIn()
        )
    }
    val showReview = remember { mutableStateOf(false) }
    val reviewData: MutableState<InAppReviewResource?> = remember { mutableStateOf(null) }

    val topBarState = mainScreenBinder.topBarState.collectAsState()
    val customSnackBarContent = mainScreenBinder.customSnackBarContent.collectAsState()
    val snackbarHostState = remember { mainScreenBinder.snackbarHostState }

    val isVisibleTopBar = remember { mutableStateOf(true) }
    val isVisibleBottomBar = remember { mutableStateOf(true) }

    val deepLinkUri = remember { mutableStateOf<Uri?>(null) }
    // Keyed on the URI, so each new non-null value restarts the effect; the reset to null
    // relaunches it once more with nothing to do.
    LaunchedEffect(deepLinkUri.value) {
        DeepLinkEffect(
            deepLinkUri = deepLinkUri,
            navController = navController,
        )
    }

    // Keyed on Unit, so the collection starts once and runs until MainScreen leaves composition.
    LaunchedEffect(Unit) {
        InAppReviewEffect(
            reviewFacade = inAppReviewFacade,
            showReview = showReview,
            reviewData = reviewData,
        )
    }

    // The as cast throws ClassCastException if the screen is hosted by anything other than a
    // ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val onNewIntentListener = MainScreenConsumer(
        activity = activity,
        firebaseEventTracker = firebaseEventTracker,
        deepLinkUri = deepLinkUri,
    )

    // Handles the intent that launched or restarted the activity. Analytics run whenever that
    // intent has extras, but the intent is cleared only after a click_action URI is stored, so
    // later starts skip that link.
    val intentLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            Napier.d("onStart() = ${activity.intent}")
            activity.intent?.extras?.let { bundle ->
                handleAnalyticsEvent(
                    bundle = bundle,
                    firebaseEventTracker = firebaseEventTracker.value
                )
            }
            activity.intent?.extras?.getString("click_action")?.let {
                val uri = it.toUri()
                uri?.let {
                    deepLinkUri.value = it
                    activity.intent = null
                }
            }
        }
    }

    // Saved state, so the selected bottom tab survives activity recreation.
    val taskNavSaver = rememberSaveable<MutableState<BottomNavItem>> {
        initialBottomNavItemState()
    }

    // Keyed on the activity: the observer and listener are added once per activity, and the
    // returned result removes those same instances on dispose.
    DisposableEffect(activity) {
        activity.lifecycle.addObserver(intentLifecycleObserver)
        activity.addOnNewIntentListener(onNewIntentListener)
        MainScreenIntentDisposable(
            activity = activity,
            intentLifecycleObserver = intentLifecycleObserver,
            intentConsumer = onNewIntentListener,
        )
    }

    // The top bar is dropped entirely when hidden, while the bottom bar receives the visibility
    // state itself. Both flags also go to the content so screens can toggle them, and
    // MainScaffoldContent returns a function that is then called with the scaffold padding.
    Scaffold(
        topBar = {
            if (isVisibleTopBar.value) {
                MainTopBar(
                    navHostController = navController,
                    route = currentDestination,
                    state = topBarState.value,
                )
            }
        },
        bottomBar = {
            MainBottomBar(
                visible = isVisibleBottomBar,
                modifier = modifier,
                taskNavSaver = taskNavSaver,
                mainNavigator = mainNavigator,
            )
        },
        snackbarHost = {
            MainSnackbarHost(
                hostState = snackbarHostState,
                binderCustomSnackBar = customSnackBarContent,
            )
        },
        content = { paddingValues ->
            MainScaffoldContent(
                mainNavigator = mainNavigator,
                routeNavigator = routeNavigator,
                mainScreenBinder = mainScreenBinder,
                showGrantCoin = showGrantCoin,
                showReview = showReview,
                reviewData = reviewData,
                isVisibleTopBar = isVisibleTopBar,
                isVisibleBottomBar = isVisibleBottomBar,
                inAppReviewFacade = inAppReviewFacade,
                context = context,
            )(paddingValues)
        },
    )
}

/**
 * Reports a notification-launched event with the labels joined by commaSeparated; bundles for
 * which fromBundle returns null are skipped.
 */
private fun handleAnalyticsEvent(
    bundle: Bundle,
    firebaseEventTracker: FirebaseEventTracker
) {
    val eventParams = NotificationAnalyticsEventParams.fromBundle(bundle) ?: return
    firebaseEventTracker.launchByNotification(
        eventParams.comicCode,
        eventParams.comicTitle,
        eventParams.departmentId,
        eventParams.comicLabels.commaSeparated(),
        eventParams.notificationType
    )
}

/**
 * Handles an intent delivered to the running activity. It overwrites deepLinkUri even with null
 * and reports analytics from the extras whether or not a URI was found; activity.intent itself is
 * left unchanged.
 */
fun onNewIntent(
    activity: ComponentActivity,
    deepLinkUri: MutableState<Uri?>,
    firebaseEventTracker: Lazy<FirebaseEventTracker>,
    intent: Intent,
) {
    // Logs the activity's stored intent, not the new one passed in.
    Napier.d("onNewIntent = ${activity.intent}")

    // Without intent data, fall back to the notification's click_action extra
    var uri: Uri? = intent.data
    if (uri == null) {
        uri = intent.extras?.getString("click_action")?.toUri()
    }
    // A non-null value triggers the deep-link LaunchedEffect in MainScreen.
    deepLinkUri.value = uri

    intent.extras?.let { bundle ->
        handleAnalyticsEvent(
            bundle = bundle,
            firebaseEventTracker = firebaseEventTracker.value
        )
    }
}

/**
 * Navigates only when the graph declares a matching deep link; navigate(Uri) throws
 * IllegalArgumentException otherwise, so unmatched URIs are only logged.
 */
internal fun handleDeeplink(
    uri: Uri,
    navController: NavController,
) {
    if (navController.graph.hasDeepLink(uri)) {
        navController.navigate(uri)
    } else {
        Napier.d("No deep link found for $uri")
    }
}

/**
 * Opens the store listing in the Play Store app only; the resolveActivity check avoids
 * ActivityNotFoundException when that app is absent. The suppression covers lint's
 * package-visibility warning for that query.
 */
@SuppressLint("QueryPermissionsNeeded")
fun navigatePlayStore(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data =
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        setPackage("com.android.vending")
    }
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}
