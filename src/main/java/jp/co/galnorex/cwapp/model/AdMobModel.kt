/*
 * Pairs an AdMob unit id with an Amazon slot id.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable

@Stable
data class AdMobModel(
    val adMobUnitId: String,
    val amazonSlotId: String
)
