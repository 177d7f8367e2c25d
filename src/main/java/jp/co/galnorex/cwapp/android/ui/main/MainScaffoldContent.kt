/*
 * Composes the main navigation graph inside the scaffold padding and layers two dialogs over it,
 * each driven by a MutableState flag passed in by the caller. Routes report top-bar and bottom-bar
 * visibility through callbacks that write the caller's states. The coin dialog takes priority, and
 * while it is up the review dialog is withheld. The review dialog also needs non-null review data.
 */
package jp.co.galnorex.cwapp.android.ui.main

import android.app.Activity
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
import jp.co.galnorex.cwapp.inappreview.InAppReviewFacade
import jp.co.galnorex.cwapp.inappreview.InAppReviewResource
import jp.co.galnorex.cwapp.inappreview.InAppReviewStatus

import kotlin.Lazy

/**
 * メイン画面の Scaffold コンテンツ。
 * 購入保留ダイアログとレビューダイアログの表示を管理する。
 */
class MainScaffoldContent(
    private val mainNavigator: MainNavigator,
    private val routeNavigator: AppNavigator,
    private val mainScreenBinder: MainScreenBinder,
    private val showGrantCoin: MutableState<Boolean>,
    private val showReview: MutableState<Boolean>,
    private val reviewData: MutableState<InAppReviewResource?>,
    private val isVisibleTopBar: MutableState<Boolean>,
    private val isVisibleBottomBar: MutableState<Boolean>,
    private val inAppReviewFacade: Lazy<InAppReviewFacade>,
    private val context: Context,
) {
    /**
     * This requires context to be an Activity. The cast runs only on first access, so another
     * context type fails only at that point.
     */
    private val inAppReviewLauncher = lazy { InAppReviewLauncher(context as Activity) }

    /**
     * Operator invoke lets the instance be called like a composable, receiving the scaffold's
     * inner padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The nav graph's routes report whether they want the top and bottom bars.
        MainNavGraph(
            Modifier.padding(innerPadding),
            mainNavigator,
            routeNavigator,
            mainScreenBinder,
            { isVisibleTopBar.value = it },
            { isVisibleBottomBar.value = it },
        )
        // Both buttons clear the flag, which closes the dialog on the next composition; confirm
        // also navigates to coin purchase.
        if (showGrantCoin.value) {
            StandardAlertDialog(
                descriptionText = stringResource(R.string.coin_purchase_pending_payment_dialog),
                dismissText = stringResource(R.string.no),
                confirmText = stringResource(R.string.yes),
                onDismissRequest = { showGrantCoin.value = false },
                onConfirmClicked = {
                    showGrantCoin.value = false
                    mainNavigator.navigateToCoinPurchase()
                },
            )
        }
        // 購入保留ダイアログの表示中はレビューダイアログを出さない
        if (showReview.value && !showGrantCoin.value) {
            // With null data nothing is shown, but showReview stays true. The dialog therefore
            // appears once reviewData is set, provided the coin dialog is closed.
            reviewData.value?.let {
                // Each button clears the flag and reports the answer to the facade; only "review"
                // starts the launcher, which is created on that first press.
                InAppReviewDialog(
                    inAppReviewResource = it,
                    onDismissRequest = {
                        showReview.value = false
                        inAppReviewFacade.value.updateInAppReviewStatus(InAppReviewStatus.SHOWN)
                    },
                    goReview = {
                        showReview.value = false
                        inAppReviewFacade.value.updateInAppReviewStatus(InAppReviewStatus.REVIEWED)
                        inAppReviewLauncher.value.call()
                    },
                )
            }
        }
    }
}
