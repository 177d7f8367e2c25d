/*
 * Builds the account tab: a coin balance header followed by sections of setting rows, where a tap
 * opens a cache-clearing dialog, counts toward revealing a debug section, or is sent through
 * navigateTo to an app screen, a web page, the system notification settings or the open-source
 * licenses list. AccountScreen reads AccountStore state and runs the effects from
 * AccountLoadEffect and NetworkErrorSnackbarEffect. The rows come from getAppSettingStrings, a map
 * from a section headline resource to its row resources. That map is rebuilt with a debug section
 * once the version row has been tapped seven times. getCacheSize supplies the megabyte figure
 * shown in the cache row.
 */
package jp.co.galnorex.cwapp.android.ui.account

import android.content.Context
import android.content.Intent
import android.os.storage.StorageManager
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.Coil
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.co.galnorex.cwapp.account.AccountActionCreator
import jp.co.galnorex.cwapp.account.AccountStore
import jp.co.galnorex.cwapp.android.BuildConfig
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.StandardAlertDialog
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.webview.WebViewContent
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.util.user.UserData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Decimal megabytes, not 1,048,576: 2,500,000 bytes divides to 2.5 and the cache row shows "2.5
 * MB".
 */
private const val MEGA_BYTE = 1_000_000.0

/**
 * The store defaults to the Koin view model, so callers normally pass only the navigator and the
 * binder that owns the top bar and snackbar.
 */
@Composable
fun AccountScreen(
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    modifier: Modifier = Modifier,
    store: AccountStore = koinViewModel<AccountStore>(),
) {
    val actionCreator by inject<AccountActionCreator>(AccountActionCreator::class.java)
    // The State object itself is kept, not just its value, because NetworkErrorSnackbarEffect is
    // handed accountState and reads it there; state is the delegated value used while composing.
    val accountState = store.observeState().collectAsState()
    val state by accountState
    val userLocalDataFacade by inject<UserLocalDataFacade>(UserLocalDataFacade::class.java)
    // Keyed on Unit, so the effect from AccountLoadEffect runs once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) { AccountLoadEffect(store, inject(AccountActionCreator::class.java))() }
    // Kept in remembered state so the debug-mode map set by the tap effect survives recomposition;
    // it starts with the history, app settings and help sections.
    var settingStringResList by remember {
        mutableStateOf(
            getAppSettingStrings()
        )
    }
    // Counts taps on the app version row; enough taps reveal the debug section.
    val counter = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    // Read once on first composition, and read again when the dialog's confirm has cleared the cache.
    val cacheSize = remember { mutableDoubleStateOf(getCacheSize(context)) }
    var showCacheDialog by remember { mutableStateOf(false) }
    // Keyed on the tap count, so the effect restarts on every tap of the version row. Taps one to
    // six change nothing; from the seventh tap on, each tap assigns a new map that includes the
    // debug section.
    LaunchedEffect(counter.intValue) {
        launch {
            if (counter.intValue >= 7) {
                settingStringResList = getAppSettingStrings(isDebugMode = true)
            }
        }
    }

    val onAppVersionClicked = { counter.intValue += 1 }
    val onClearCacheClicked = { showCacheDialog = true }

    LaunchedEffect(state.status) {
        launch {
            // Only a status that calls for a snackbar shows the network error. This re-runs only
            // when the status changes, so one failure shows one snackbar.
            NetworkErrorSnackbarEffect(mainScreenBinder, context, accountState)()
        }
    }

    // Called on every recomposition, so the top bar title is set again whenever this screen
    // recomposes.
    mainScreenBinder.topBarBind(TopBarState({ Text(text = stringResource(R.string.account_title)) }))

    Column(verticalArrangement = Arrangement.Top) {
        if (showCacheDialog) {
            StandardAlertDialog(
                descriptionText = stringResource(R.string.account_cache_dialog),
                dismissText = stringResource(R.string.cancel),
                confirmText = stringResource(R.string.delete),
                onDismissRequest = { showCacheDialog = false },
                onConfirmClicked = {
                    // The image caches and the cache directory are cleared before the size is read again.
                    Coil.imageLoader(context).memoryCache?.clear()
                    Coil.imageLoader(context).diskCache?.clear()
                    context.cacheDir.deleteRecursively()
                    cacheSize.doubleValue = getCacheSize(context)
                    showCacheDialog = false
                }
            )
        }

        // The caller's modifier is applied here, on the list, and not on the outer Column that
        // also holds the dialog.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(CWTheme.colorScheme.backgroundPrimary),
        ) {
            // The balance header is always the first item; its button opens the coin shop.
            item {
                // state.coinBalance is read during composition, so the header updates when the
                // store emits a new balance.
                AccountOverview(state.coinBalance, navigator.navigateToCoinPurchase)
            }
            // mutableMapOf keeps insertion order, so sections come out as history, app settings,
            // help, then debug. Only each entry's row list is rendered; the lambda parameter is a
            // map entry that shadows the outer name.
            settingStringResList.forEach { settingStringResList ->
                itemsIndexed(settingStringResList.value) { index, stringRes ->
                    Column(
                        modifier = if (stringRes == R.string.account_help_app_version) {
                            // The version row has no ripple and never navigates; its only effect
                            // is to raise the tap count.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onAppVersionClicked() },
                            )
                        } else {
                            // The cache row is handled here so it opens the dialog; every other
                            // row goes to navigateTo, which looks up its destination by resource
                            // id.
                            Modifier.clickable {
                                if (stringRes == R.string.account_app_settings_cache) {
                                    onClearCacheClicked()
                                } else {
                                    navigateTo(context, stringRes, navigator, userLocalDataFacade.userData)
                                }
                            }
                        }.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        when (stringRes) {
                            R.string.account_app_settings_cache -> AppSettingTextItem {
                                Text(text = stringResource(stringRes))
                                // The value is the remembered figure, refreshed only on first
                                // composition and after the dialog's confirm. It is formatted with
                                // the default locale to one decimal place, for example 12.34
                                // becomes "12.3 MB".
                                Text(text = "%.1f MB".format(cacheSize.doubleValue))
                            }
                            R.string.account_help_app_version -> AppSettingTextItem {
                                Text(text = stringResource(stringRes))
                                Text(text = BuildConfig.VERSION_NAME)
                            }
                            else -> AppSettingButtonItem(textRes = stringRes)
                        }
                        // Dividers separate rows within a section only. The history section's
                        // single row gets none, and in help the version row, the last of eleven,
                        // gets none.
                        if (index != settingStringResList.value.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = CWTheme.dim.space16dp),
                                thickness = 1.dp,
                                color = CWTheme.colorScheme.borderDivider
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns a new map on each call, so assigning the result to the remembered state always replaces
 * the list instead of mutating it. The debug section is added last and only when isDebugMode is
 * true.
 */
private fun getAppSettingStrings(isDebugMode: Boolean = false): MutableMap<Int, List<Int>> {
    val appSettingStrings: MutableMap<Int, List<Int>> = mutableMapOf()
    appSettingStrings[R.string.account_headline_history] = listOf(
        R.string.account_coin_history)
    appSettingStrings[R.string.account_headline_app_settings] = listOf(
        R.string.account_app_settings_notification,
        R.string.account_app_settings_cache)
    appSettingStrings[R.string.account_headline_help] = listOf(
        R.string.account_help_faq,
        R.string.account_help_opinion,
        R.string.account_help_terms_and_conditions,
        R.string.account_help_privacy_policy,
        R.string.account_help_payment_of_funds,
        R.string.account_help_commercial_transactions,
        R.string.account_help_consent,
        R.string.account_help_migrating_data,
        R.string.account_help_account_delete,
        R.string.account_help_right,
        R.string.account_help_app_version)

    if (isDebugMode) {
        appSettingStrings[R.string.account_headline_debug] = listOf(
            R.string.account_debug)
    }

    return appSettingStrings
}

/**
 * StorageManager.getCacheSizeBytes reports the cached data the platform attributes to this app on
 * the default volume, and the byte count is divided into decimal megabytes. The local is named
 * storageStatsManager but holds a StorageManager.
 */
fun getCacheSize(context: Context): Double {
    val storageStatsManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    return storageStatsManager.getCacheSizeBytes(StorageManager.UUID_DEFAULT) / MEGA_BYTE
}


/**
 * Only rows with a destination have a branch here. Anything else, including the cache and version
 * ids if they ever reach this function, falls into else and does nothing.
 */
private fun navigateTo(
    context: Context,
    @StringRes settingStringRes: Int,
    navigator: MainNavigator,
    userData: UserData?
) {
    when (settingStringRes) {
        R.string.account_coin_history -> {
            navigator.navigateToCoinHistory()
        }
        R.string.account_app_settings_notification -> {
            navigateToSystemNotificationPermissions(context)
        }
        // Only the FAQ row adds query data to its URL, built by appendFaqQuery from the user's
        // inquiryId and id. If userData is null, both are passed as null. The other web rows use
        // their fixed url.
        R.string.account_help_faq -> {
            val webViewContent = WebViewContent.FAQ
            // Each web row passes the page title as a resolved string, taken from the
            // WebViewContent entry's title resource.
            navigator.navigateToMainWebViewOrBrowser(
                context,
                WebViewContent.appendFaqQuery(
                    webViewContent,
                    userData?.inquiryId,
                    userData?.id,
                    null,
                ),
                context.getString(webViewContent.title)
            )
        }
        R.string.account_help_opinion -> {
            val webViewContent = WebViewContent.OPINION
            navigator.navigateToMainWebViewOrBrowser(
                context,
                webViewContent.url,
                context.getString(webViewContent.title)
            )
        }
        R.string.account_help_terms_and_conditions -> {
            val webViewContent = WebViewContent.TERMS_AND_CONDITIONS
            navigator.navigateToMainWebViewOrBrowser(
                context,
                webViewContent.url,
                context.getString(webViewContent.title)
            )
        }
        R.string.account_help_privacy_policy -> {
            val webViewContent = WebViewContent.PRIVACY_POLICY
            navigator.navigateToMainWebViewOrBrowser(
                context,
                webViewContent.url,
                context.getString(webViewContent.title)
            )
        }
        R.string.account_help_payment_of_funds -> {
            val webViewContent = WebViewContent.FUNDS
            navigator.navigateToMainWebViewOrBrowser(
                context,
                webViewContent.url,
                context.getString(webViewContent.title)
            )
        }
        R.string.account_help_commercial_transactions -> {
            val webViewContent = WebViewContent.COMMERCIAL_TRANSACTIONS
            navigator.navigateToMainWebViewOrBrowser(
                context,
                webViewContent.url,
                context.getString(webViewContent.title)
            )
        }
        R.string.account_help_consent -> {
            navigator.navigateToContentLicensing()
        }
        R.string.account_help_migrating_data -> {
            navigator.navigateToMigrationData()
        }
        R.string.account_help_account_delete -> {
            navigator.navigateToAccountDelete()
        }
        // The title setter is static on OssLicensesMenuActivity, so it must run before
        // startActivity for the licenses list to open with that title.
        R.string.account_help_right -> {
            context.run {
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.account_help_right))
                startActivity(Intent(this, OssLicensesMenuActivity::class.java))
            }
        }
        // This branch can only be reached after the seventh version tap, because the debug row
        // exists only in the debug-mode map.
        R.string.account_debug -> {
            navigator.navigateToDebug()
        }
        else -> Unit
    }
}

/**
 * The analytics event is logged before the settings screen opens, so it is recorded even if the
 * activity fails to start. The tracker is resolved from Koin on each tap.
 */
private fun navigateToSystemNotificationPermissions(context: Context) {
    val eventTracker by inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    eventTracker.notificationSettingScreen()

    // Sends the package under the short keys "app_package" and "app_uid", which older platform
    // settings screens read, and also under the standard Settings.EXTRA_APP_PACKAGE key used by
    // newer ones.
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).run {
        putExtra("app_package", context.packageName)
        putExtra("app_uid", context.applicationInfo.uid)
        putExtra(
            "android.provider.extra.APP_PACKAGE",
            context.packageName,
        )
        ContextCompat.startActivity(context, this, null)
    }
}
