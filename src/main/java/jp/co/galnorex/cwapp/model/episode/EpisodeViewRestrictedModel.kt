/*
 * Derives the reading restriction and coin cost from an episode's availableReadingMethod, so
 * implementers supply only that one value.
 */
package jp.co.galnorex.cwapp.model.episode

import androidx.compose.runtime.Stable

@Stable
interface EpisodeViewRestrictedModel {
    @Suppress("MemberVisibilityCanBePrivate", "unused")
    val availableReadingMethod: AvailableReadingMethodModel
    val isViewRestricted: Boolean get() = availableReadingMethod !is AvailableReadingMethodModel.AlreadyAvailable
    /**
     * Only PaidCoinConsume costs coins: a price of 30 gives 30, and every other method gives 0.
     */
    val requiredCoins: Int
        get() = when (val method = availableReadingMethod) {
            is AvailableReadingMethodModel.FirstTimeFree -> 0
            is AvailableReadingMethodModel.PaidCoinConsume -> method.price
            else -> 0
        }
}
