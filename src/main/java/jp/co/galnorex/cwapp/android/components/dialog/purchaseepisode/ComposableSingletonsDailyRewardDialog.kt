/*
 * Holds one box-scoped composable lambda as a fixed internal value, taken from
 * PurchaseEpisodeComposable.dailyRewardLambda1.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDailyRewardDialog {
    internal val lambda1: @Composable BoxScope.() -> Unit = PurchaseEpisodeComposable.dailyRewardLambda1
}
