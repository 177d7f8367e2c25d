/*
 * Renders the account deletion screen as a scrolling column: an image, a caution heading, a
 * bulleted caution list and a description, ending in a delete button that opens a confirmation
 * dialog. Confirming dispatches the delete-user action to the store. The store's state flow is
 * collected here and shows a loading overlay while its status reports loading. Two keyed effects
 * hand the live State to navigation and snackbar helpers, so they run again when the deleted flag
 * or the status changes. Each resume logs a screen event, and each recomposition rebinds the
 * shared top bar title.
 */
package jp.co.galnorex.cwapp.android.ui.account.delete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.compose.runtime.collectAsState
import accountdelete.AccountDeleteNavigationEffect
import accountdelete.AccountDeleteSnackbarEffect
import jp.co.galnorex.cwapp.accountleave.AccountLeaveActionCreator
import jp.co.galnorex.cwapp.accountleave.AccountLeaveStore
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.StandardAlertDialog
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.progress.OverlayProgress
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.redux.ext.isLoading
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * The store defaults to a Koin-scoped view model, so callers normally pass only the navigator and
 * the main screen binder.
 */
@Composable
fun AccountDeleteScreen(
    routeNavigator: AppNavigator,
    mainScreenBinder: MainScreenBinder,
    modifier: Modifier = Modifier,
    store: AccountLeaveStore = koinViewModel(),
) {
    // Koin's inject returns a Lazy, so the action creator is resolved only on first use, which
    // here is the dialog's confirm callback.
    val actionCreator by KoinJavaComponent.inject<AccountLeaveActionCreator>(AccountLeaveActionCreator::class.java)
    // The State object is kept alongside the delegated value so the effects below receive the
    // State itself and can read its current value, not a snapshot taken when they were launched.
    val leaveState = store.observeState().collectAsState()
    val state by leaveState
    val analytics by KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    // Plain remember, so the dialog flag starts closed and lives only as long as this composition.
    var showDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on the deleted flag, so this runs on first composition and again each time the flag
    // changes, cancelling any run still in progress.
    LaunchedEffect(state.isDeletedUser) {
        AccountDeleteNavigationEffect(routeNavigator, leaveState)()
    }

    // Runs on first composition and on every status change; only a status that calls for a
    // snackbar shows the network error.
    LaunchedEffect(state.status) {
        AccountDeleteSnackbarEffect(mainScreenBinder, context, leaveState)()
    }

    // Fires on every ON_RESUME, so coming back to this screen from another screen or from the
    // background logs the screen view again.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        analytics.accountDeleteScreen()
    }

    // Called during composition, so the title is applied again on each recomposition of this
    // screen.
    mainScreenBinder.topBarBind(
        state = TopBarState(
            {
                Text(text = stringResource(R.string.account_delete))
            }
        )
    )

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = CWTheme.colorScheme.backgroundPrimary,
            )
            .padding(
                horizontal = CWTheme.dim.space16dp,
            )
    ) {
        // Content items are separated by 20dp spacer items, with one before the image and one
        // after the button.
        item {
            Spacer(
                modifier = Modifier.height(
                    height = CWTheme.dim.space20dp
                )
            )
        }

        item {
            ConfirmImage()
        }

        item {
            Spacer(
                modifier = Modifier.height(
                    height = CWTheme.dim.space20dp
                )
            )
        }

        item {
            ConfirmReason()
        }

        item {
            Spacer(
                modifier = Modifier.height(
                    height = CWTheme.dim.space20dp
                )
            )
        }

        // The caller's clip is applied before CautionList's own background, so the panel gets 16dp
        // rounded corners.
        item {
            CautionList(
                modifier = Modifier.clip(RoundedCornerShape(16.dp)),
            )
        }

        item {
            Spacer(
                modifier = Modifier.height(
                    height = CWTheme.dim.space20dp
                )
            )
        }

        item {
            DescriptionText()
        }

        item {
            Spacer(
                modifier = Modifier.height(
                    height = CWTheme.dim.space20dp
                )
            )
        }

        item {
            // Styled as an outlined button with a bgBase fill and a buttonBg border and label. The
            // corner radius is half the 48dp height (24dp), giving fully rounded ends. Pressing it
            // only opens the dialog, and nothing is dispatched until the user confirms.
            Button(
                onClick = {
                    showDialog = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        height = CWTheme.dim.space48dp,
                    ),
                shape = RoundedCornerShape(
                    CWTheme.dim.space48dp / 2,
                ),
                border = BorderStroke(
                    width = CWTheme.dim.space2dp,
                    color = CWTheme.colorScheme.buttonBg,
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = CWTheme.colorScheme.bgBase,
                ),
            ) {
                Text(
                    text = stringResource(R.string.account_delete),
                    style = CWTheme.typography.bodyL.copy(
                        color = CWTheme.colorScheme.buttonBg,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

        item {
            Spacer(
                modifier = Modifier.height(
                    height = CWTheme.dim.space20dp
                )
            )
        }
    }

    // Shown whenever the store's status reports loading, so the overlay follows the status alone.
    if (state.status.isLoading()) {
        OverlayProgress()
    }

    // Both callbacks close the dialog, and only the second one also dispatches the delete action.
    if (showDialog) {
        StandardAlertDialog(
            stringResource(R.string.account_delete_dialog_description),
            stringResource(R.string.cancel),
            stringResource(R.string.account_delete_dialog_delete),
            {
                showDialog = false
            },
            {
                // The flag is cleared before the dispatch, so the dialog goes away on the next
                // recomposition whatever the request then does.
                showDialog = false
                store.dispatch(actionCreator.deleteUser())
            },
        )
    }
}

/**
 * Centers a 56dp decorative image. The null content description makes accessibility services skip
 * it.
 */
@Composable
private fun ConfirmImage() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.handswaveheart),
            contentDescription = null,
            modifier = Modifier.size(CWTheme.dim.space56dp),
        )
    }
}

@Composable
private fun ConfirmReason() {
    Text(
        text = stringResource(R.string.account_delete_caution),
        style = CWTheme.typography.headlineS.copy(
            color = CWTheme.colorScheme.textBody,
        ),
    )
}

/**
 * Uses the same string resource as the confirmation dialog's message, so the text on the page and
 * the text in the dialog always match.
 */
@Composable
private fun DescriptionText() {
    Text(
        text = stringResource(R.string.account_delete_dialog_description),
        style = CWTheme.typography.noteL.copy(
            color = CWTheme.colorScheme.textDescription,
        ),
    )
}
