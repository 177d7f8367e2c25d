/*
 * Holds two fixed composable lambdas: a row-scoped one from PurchaseEpisodeComposable and an
 * unscoped one from EpisodeDialogLambdas.networkErrorText.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGeneralPurchaseErrorDialog {
    internal val lambda1: @Composable RowScope.() -> Unit = PurchaseEpisodeComposable.generalPurchaseErrorLambda1
    internal val lambda2: @Composable () -> Unit = EpisodeDialogLambdas.networkErrorText
}
