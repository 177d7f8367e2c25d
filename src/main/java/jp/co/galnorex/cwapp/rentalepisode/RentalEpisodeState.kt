/*
 * Holds the rental episode screen state; rentalModel and videoRewardAdUnit stay null until a Data
 * action arrives, and rentalSucceded stays false until Rent.
 */
package jp.co.galnorex.cwapp.rentalepisode

import jp.co.galnorex.cwapp.model.AdMobModel
import jp.co.galnorex.cwapp.model.rental.RentalEpisodeModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class RentalEpisodeState(
    override val status: Status,
    // 購読状態
    val rentalModel: RentalEpisodeModel? = null,
    // 購読に成功したかどうか
    val rentalSucceded: Boolean = false,
    val videoRewardAdUnit: AdMobModel? = null,
): State
