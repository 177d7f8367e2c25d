/*
 * Shows a data-migration inquiry ID and ways to act on it. MigrationDataScreen gets a store, an
 * action creator and an analytics tracker. It dispatches a load when the screen first enters
 * composition and watches the store's state. When the status is a failure it shows a network error
 * with a retry. Otherwise, once an inquiry ID exists, it passes the ID to MigrationDataContents.
 * The contents show the ID with buttons to copy it, open a request form and open a detail page,
 * and report each action back through callbacks.
 */
package jp.co.galnorex.cwapp.android.ui.account.migrationdata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.R
import app.account.migration.WebViewNavigationAction
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.migrationdata.MigrationDataActionCreator
import jp.co.galnorex.cwapp.migrationdata.MigrationDataStore
import jp.co.galnorex.cwapp.redux.Status
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

@Composable
fun MigrationDataScreen(
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
    store: MigrationDataStore = koinViewModel<MigrationDataStore>()
) {
    // inject returns a Lazy, so the action creator and the tracker are resolved from Koin's global
    // container on first access rather than per recomposition.
    val action by inject<MigrationDataActionCreator>(MigrationDataActionCreator::class.java)
    // collectAsState recomposes this screen whenever the store emits, so the failure check and the
    // inquiryId read below always use the latest state.
    val state by store.observeState().collectAsState()

    val firebaseTracker by inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)

    mainScreenBinder.topBarBind(
        TopBarState({ Text(text = stringResource(R.string.migration_data_title)) }),
    )

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition,
    // so a load is not re-dispatched on every state change.
    LaunchedEffect(Unit) {
        store.dispatch(action.load())
    }

    // ON_RESUME fires again whenever the screen returns to the foreground, for example after the
    // browser or web view closes, so one visit can send this event several times.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Firebase Analyticsにイベントを送信
        firebaseTracker.accountMigrationScreen()
    }

    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {
        // Failure takes priority over any inquiryId. When there is no failure and inquiryId is
        // still null, the column stays empty.
        if (state.status is Status.Failure) {
            NetworkError {
                store.dispatch(action.load())
            }
        } else {
            state.inquiryId?.let { inquiryId ->
                MigrationDataContents(
                    inquiryId = inquiryId,
                    onRequestFromClicked = WebViewNavigationAction(navigator, context, 0),
                    onDetailClicked = { title, url -> navigator.navigateToMainWebViewOrBrowser(context, url, title) },
                    onShowSnackBar = { message -> mainScreenBinder.showSnackbar(message) }
                )
            }
        }
    }
}

@Composable
fun MigrationDataContents(
    modifier: Modifier = Modifier,
    inquiryId: String,
    onRequestFromClicked: () -> Unit,
    onDetailClicked: (String, String) -> Unit,
    onShowSnackBar: (String) -> Unit
) {
    val context = LocalContext.current
    // The scope belongs to this composition, so a pending snackbar launch is cancelled if the
    // contents leave the screen.
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary)
    ) {
        item {
            Text(text = inquiryId)
        }
        item {
            // Copies the inquiry ID and reports it with a snack bar
            TextButton(
                onClick = {
                    clipboardManager.setText(AnnotatedString(inquiryId))
                    coroutineScope.launch {
                        // onClick is not a composable context, so the message is read with
                        // context.getString instead of stringResource.
                        onShowSnackBar(context.getString(R.string.migration_data_copied))
                    }
                }
            ) {
                Text(text = stringResource(R.string.migration_data_copy))
            }
        }
        item {
            TextButton(onClick = onRequestFromClicked) {
                Text(text = stringResource(R.string.migration_data_request_form))
            }
        }
        // The detail title string is both the button label and the page title passed with the URL
        // to onDetailClicked.
        item {
            TextButton(
                onClick = {
                    onDetailClicked(
                        context.getString(R.string.migration_data_detail_title),
                        context.getString(R.string.migration_data_detail_url)
                    )
                }
            ) {
                Text(text = stringResource(R.string.migration_data_detail_title))
            }
        }
    }
}

@MultiDevicePreviews
@Composable
fun MigrationDataContentsPreview() {
    // Renders the contents alone with a fixed sample ID and no-op callbacks, so no store,
    // navigator or Koin setup is needed.
    MigrationDataContents(
        inquiryId = "HUGA-HOGE-12345",
        onRequestFromClicked = {},
        onDetailClicked = { _, _ -> },
        onShowSnackBar = {}
    )
}
