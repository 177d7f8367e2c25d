/*
 * Describes a paid plan as a duration paired with a price.
 */
package jp.co.galnorex.cwapp.model.episode

interface PaidPlanModel {
    val duration: EpisodeDuration
    val price: Int
}
