/*
 * Holds eight box-scoped composable lambdas as fixed internal values, each referring to the
 * rentalDialog property of PurchaseEpisodeComposable with the same number.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Values are read when the object is first accessed, and since all share one type, the numbering
 * must be kept aligned with rentalDialogLambda1 to 8 by hand.
 */
internal object ComposableSingletonsRentalDialog {
    internal val lambda1: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda1
    internal val lambda2: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda2
    internal val lambda3: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda3
    internal val lambda4: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda4
    internal val lambda5: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda5
    internal val lambda6: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda6
    internal val lambda7: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda7
    internal val lambda8: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalDialogLambda8
}
