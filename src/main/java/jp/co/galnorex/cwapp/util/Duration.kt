/*
 * Serializable value holding a length as whole days, hours and minutes.
 */
package jp.co.galnorex.cwapp.util

import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    val inWholeDays: Int,
    val inWholeHours: Int,
    val inWholeMinutes: Int
)
