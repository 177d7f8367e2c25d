/*
 * Holds two box-scoped composable lambdas as fixed internal values, taken from
 * rentalEpisodeLambda1 and rentalEpisodeLambda2 of PurchaseEpisodeComposable.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRentalEpisodeComponent {
    internal val lambda1: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalEpisodeLambda1
    internal val lambda2: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.rentalEpisodeLambda2
}
