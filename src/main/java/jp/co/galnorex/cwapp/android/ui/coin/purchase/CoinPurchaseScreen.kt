/*
 * Builds the coin shop from two sources. A store holds the screen data: balance, vouchers, mode
 * and status. A view model holds the billing side: merged vouchers, billing status, pending grants
 * and the processing flag. Loads are dispatched to the store, purchases start through the view
 * model, and side effects run keyed on store and billing changes. What is drawn follows a
 * priority: maintenance first, then network failure, then the voucher list. Pending-grant and
 * billing error dialogs are drawn on top.
 */
package jp.co.galnorex.cwapp.android.ui.coin.purchase

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.account.migration.WebViewNavigationAction
import app.coin.purchase.ApiErrorEventLogger
import app.coin.purchase.ApiErrorEventReporter
import app.coin.purchase.ApiErrorEventTracker
import app.coin.purchase.ClientErrorEventAction
import app.coin.purchase.CoinChargeTitleText
import app.coin.purchase.CoinPurchaseEffects
import app.coin.purchase.CoinPurchaseFaqAction
import app.coin.purchase.GrantPendingCoinsAction
import app.coin.purchase.PurchaseDismissLambda
import app.coin.purchase.PurchaseInquiryLambda
import app.coin.purchase.RetryPurchaseAction
import app.coin.purchase.RunActionSuspendLambda
import jp.co.galnorex.cwapp.android.components.dialog.coin.BillingErrorDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.BillingItemNotFoundDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.CoinAlreadyPurchasedDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.CoinPurchaseErrorDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.CoinRetryLimitedErrorDialog
import jp.co.galnorex.cwapp.android.components.dialog.coin.PendingGrantCoinDialog
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.ext.getCoinServiceStatus
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.billing.notifier.BillingStatus
import jp.co.galnorex.cwapp.billing.notifier.hasError
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseActionCreator
import jp.co.galnorex.cwapp.coinpurchase.CoinPurchaseStore
import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.Status
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * Coin shop. With an episode it opens in the insufficient-coins mode (from the rental dialog) and
 * shows the shortfall; without one it is the plain shop. The vouchers from the backend are merged
 * with the store's product details by the view model before they are listed.
 */
@Composable
fun CoinPurchaseScreen(
    modifier: Modifier = Modifier,
    navigator: MainNavigator,
    episode: EpisodeHeadLineModel? = null,
    comicCode: String? = null,
    comicTitle: String? = null,
    store: CoinPurchaseStore = koinViewModel(),
    viewModel: CoinPurchaseViewModel = koinViewModel(),
    mainScreenBinder: MainScreenBinder,
) {
    // KoinJavaComponent.inject gives a Lazy. The tracker and action creator are resolved only when
    // .value is first read.
    val firebaseEventTracker = inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = inject<CoinPurchaseActionCreator>(CoinPurchaseActionCreator::class.java)
    // Each collectAsState recomposes the screen when its flow emits. The State objects are also
    // handed to effects and callbacks, which read .value when they run.
    val screenState = store.observeState().collectAsState()
    val vouchers = viewModel.voucherMergedBillingItem.collectAsState()
    val billingStatus = viewModel.billingStatus.collectAsState()
    val pendingGrantCoinItems = viewModel.pendingGrantCoinItems.collectAsState()
    val isProcessing = viewModel.isProcessing.collectAsState()
    val context = LocalContext.current
    // The cast requires the screen to be hosted in a ComponentActivity; requestPurchase takes that
    // activity.
    val activity = context as ComponentActivity

    // Raised while a purchase runs, so its end shows one snackbar.
    val purchaseRunning = remember { mutableStateOf(false) }
    // The billing error dialogs share one flag: shown when the status turns into an error.
    val errorDialogVisible = remember { mutableStateOf(false) }
    // The pending-grant dialog shows until it is answered; once the grant is asked for it stays
    // hidden.
    val pendingDialogVisible = remember { mutableStateOf(true) }
    // Set once the grant is asked for and never reset here. So the pending dialog does not come
    // back while this screen stays composed, even if new pending items arrive.
    val pendingGrantRequested = remember { mutableStateOf(false) }

    // The same load runs on first composition and from the network error's retry button.
    val load = {
        store.dispatch(actionCreator.value.load())
        viewModel.fetchPendingItems()
        // The insufficient-coins mode recalculates the shortfall against the episode.
        if (episode != null) {
            // Only this action receives the episode. The requiredCoins and insufficientCoins that
            // the list shows come from the store state.
            store.dispatch(actionCreator.value.loadAndCalculateCoins(episode))
        }
    }
    // After a billing error dialog: pending items and the billing status are refreshed before the
    // screen data is loaded again.
    val reloadAfterError = {
        errorDialogVisible.value = false
        viewModel.fetchPendingItems()
        viewModel.resetBillingStatus()
        store.dispatch(actionCreator.value.load())
    }
    // The click event is sent only when a purchase request was actually made. It carries the paid
    // balance, or 0 when the balance is unknown.
    val onPurchaseClicked = { item: VoucherMergedBillingItem ->
        // Clicks while a purchase is busy do nothing.
        if (!isProcessing.value) {
            viewModel.requestPurchase(item.voucher.productId, activity)
            firebaseEventTracker.value.coinshopPurchaseClicked(
                item.voucher.productId,
                screenState.value.coinBalance?.paid ?: 0
            )
        }
    }

    // The bar is bound from the composable body, so it is bound again on every recomposition of
    // this screen.
    mainScreenBinder.topBarBind(TopBarState({ CoinChargeTitleText() }))

    // Sent on each resume, including a return from another activity, so one visit can log several
    // screen views.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        firebaseEventTracker.value.coinChargeScreen()
    }
    // Keyed on Unit, so the initial load runs once per entry into composition and not after
    // recompositions. RunActionSuspendLambda wraps the plain lambda as the effect block.
    LaunchedEffect(Unit, block = RunActionSuspendLambda(load))
    // Runs again whenever the store's voucher list changes; the overload that takes the view model
    // handles it.
    LaunchedEffect(screenState.value.vouchers) {
        CoinPurchaseEffects(viewModel, screenState)
    }
    LaunchedEffect(screenState.value.shouldCloseScreen) {
        CoinPurchaseEffects(navigator, screenState)
    }
    // Runs on every new billing status. The dialog flag is set before the effects run, so a status
    // without an error also hides any open billing dialog.
    LaunchedEffect(billingStatus.value) {
        errorDialogVisible.value = billingStatus.value.hasError()
        // The comic code is passed as the entry point, or an empty string in the plain shop.
        CoinPurchaseEffects(
            processingState = purchaseRunning,
            screenName = FirebaseEventEnums.PageType.COIN_CHARGE.value,
            entryPoint = comicCode.orEmpty(),
            headLine = episode,
            store = store,
            binder = mainScreenBinder,
            context = context,
            billingStatusState = billingStatus,
            vouchersState = vouchers,
            trackerLazy = firebaseEventTracker,
            screenState = screenState,
            creatorLazy = actionCreator,
        )
    }

    // Read once per composition, so the branches below see one consistent snapshot of the store
    // and billing state.
    val state = screenState.value
    val status = billingStatus.value
    // Coin maintenance may come from the backend load or from a purchase sent to it.
    val serverStatus = state.status.getCoinServiceStatus().takeIf { it is ServerStatusModel.Maintenance }
        ?: status.getCoinServiceStatus()
    // Branch order sets priority: maintenance hides a failed load, and a failed load hides the
    // list. For example, if the store status is not maintenance but the billing status is, the
    // billing status is used and CoinMaintenance is still shown.
    when {
        serverStatus is ServerStatusModel.Maintenance -> CoinMaintenance(
            modifier = modifier,
            model = state.coinBalance,
            serverStatus = serverStatus
        )

        // Retry calls the same load as the first composition, so pending items are reloaded too.
        state.status is Status.Failure -> NetworkError(modifier = modifier, onRetryClicked = load)

        else -> CoinPurchaseWrapper(
            modifier = modifier,
            vouchers = vouchers.value,
            model = state.coinBalance,
            requiredCoins = state.requiredCoins,
            ownedCoins = state.insufficientCoins,
            mode = state.mode,
            onPurchaseClicked = onPurchaseClicked,
            onPaymentOfFundsClicked = WebViewNavigationAction(navigator, context, 1),
            onCommercialTransactions = WebViewNavigationAction(navigator, context, 2),
        )
    }

    // A purchase can't start while a bought coin is still to be granted.
    if (pendingGrantCoinItems.value.isNotEmpty() && pendingDialogVisible.value && !pendingGrantRequested.value) {
        // Both callbacks share pendingDialogVisible. GrantPendingCoinsAction also receives
        // pendingGrantRequested and the current pending items.
        PendingGrantCoinDialog(
            onDismissRequest = PurchaseDismissLambda(pendingDialogVisible, navigator, viewModel),
            onConfirmClicked = GrantPendingCoinsAction(
                pendingDialogVisible,
                pendingGrantRequested,
                viewModel,
                pendingGrantCoinItems
            ),
        )
    }

    // The flag follows the billing status, but closing a dialog can clear it earlier;
    // reloadAfterError does this.
    if (errorDialogVisible.value) {
        // Uses the status read at the top of this composition. A status with no matching branch
        // shows nothing, even while the flag is up.
        when (status) {
            is BillingStatus.Error.GetProductError -> BillingItemNotFoundDialog(
                onConfirmOrDismiss = PurchaseDismissLambda(errorDialogVisible, viewModel, navigator, 0)
            )

            is BillingStatus.Error.ClientError -> BillingErrorDialog(
                onAppear = ClientErrorEventAction(status, firebaseEventTracker, screenState),
                onConfirmOrDismiss = reloadAfterError,
            )

            is BillingStatus.Error.ApiError -> when (status.appError) {
                // Shown in place of the list above.
                is AppError.MaintenanceError.CoinMaintenance -> Unit

                // Like the client error dialog, this one closes through reloadAfterError, which
                // resets the billing status and reloads instead of retrying the purchase.
                AppError.PaymentError.CoinsAlreadyAddedError -> CoinAlreadyPurchasedDialog(
                    onAppear = ApiErrorEventLogger(status, firebaseEventTracker, screenState),
                    onConfirmOrDismiss = reloadAfterError,
                )

                // On confirm, the inquiry is logged first and then the FAQ action runs. Both
                // lambdas are built on each tap and invoked at once.
                AppError.PaymentError.CoinPurchaseRetryLimitReached -> CoinRetryLimitedErrorDialog(
                    onAppear = ApiErrorEventReporter(status, firebaseEventTracker, screenState),
                    onDismissRequest = PurchaseDismissLambda(errorDialogVisible, viewModel, navigator, 1),
                    onConfirmClicked = {
                        PurchaseInquiryLambda(status, firebaseEventTracker, screenState)()
                        CoinPurchaseFaqAction(errorDialogVisible, viewModel, status, navigator, context)()
                    },
                )

                else -> CoinPurchaseErrorDialog(
                    onAppear = ApiErrorEventTracker(status, firebaseEventTracker, screenState),
                    onDismissRequest = PurchaseDismissLambda(errorDialogVisible, viewModel, navigator, 2),
                    onConfirm = RetryPurchaseAction(errorDialogVisible, viewModel, status),
                )
            }

            else -> Unit
        }
    }
}
