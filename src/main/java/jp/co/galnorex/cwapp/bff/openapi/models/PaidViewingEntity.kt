/*
 * Wraps a single integer price in an object that kotlinx.serialization can serialize.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

@Serializable
data class PaidViewingEntity(
    val price: Int,
)
