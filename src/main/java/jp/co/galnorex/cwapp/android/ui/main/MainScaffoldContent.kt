package jp.co.galnorex.cwapp.android.ui.main

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.dialog.StandardAlertDialog
import jp.co.galnorex.cwapp.android.components.dialog.inappreview.InAppReviewDialog
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.navigation.main.MainNavGraph
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.inappreview.InAppReviewResource

import kotlin.Lazy

/**
 * メイン画面の Scaffold コンテンツ。
 * 購入保留ダイアログとレビューダイアログの表示を管理する。
 */
class MainScaffoldContent(
    private val navigator: MainNavigator,
    private val appNavigator: AppNavigator,
    private val binder: MainScreenBinder,
    private val isPurchaseResultDialogVisible: MutableState<Boolean>,
    private val isReviewDialogVisible: MutableState<Boolean>,
    private val inAppReviewResource: MutableState<InAppReviewResource?>,
    private val dialogPurchaseResult: MutableState<PurchaseResult?>,
    private val dialogUnresolvedPurchasedSkus: MutableState<List<String>?>,
    private val inAppReviewLauncher: Lazy<InAppReviewLauncher>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // These callbacks only store what the nav graph reports; they do not toggle any dialog
        // flag.
        MainNavGraph(
            Modifier.padding(innerPadding),
            navigator,
            appNavigator,
            binder,
            { dialogPurchaseResult.value = it },
            { dialogUnresolvedPurchasedSkus.value = it },
        )
        // Both buttons close the dialog; only confirm also opens the coin page.
        if (isPurchaseResultDialogVisible.value) {
            StandardAlertDialog(
                text = stringResource(R.string.coin_purchase_pending_payment_dialog),
                dismissText = stringResource(R.string.no),
                confirmText = stringResource(R.string.yes),
                onDismiss = { isPurchaseResultDialogVisible.value = false },
                onConfirm = {
                    isPurchaseResultDialogVisible.value = false
                    navigator.showCoinPage()
                },
            )
        }
        // 購入保留ダイアログの表示中はレビューダイアログを出さない
        if (isReviewDialogVisible.value && !isPurchaseResultDialogVisible.value) {
            // If the review flag is set while the resource is still null, nothing is shown and the
            // flag stays true, so the dialog appears as soon as a resource arrives.
            inAppReviewResource.value?.let {
                // Each button clears the flag before calling the launcher, and the Lazy launcher
                // is only created on the first button press.
                InAppReviewDialog(
                    data = it,
                    onInAppReview = {
                        isReviewDialogVisible.value = false
                        inAppReviewLauncher.value.call()
                    },
                    onMarketReview = {
                        isReviewDialogVisible.value = false
                        inAppReviewLauncher.value.call(context)
                    },
                )
            }
        }
    }
}
