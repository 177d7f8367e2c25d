/*
 * Serializable entry that pairs a ranking type string with its display name.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

@kotlinx.serialization.Serializable
data class RankingTypeEntity (
    val type: String,
    /* ランキングの種類名 */
    val name: String
)
