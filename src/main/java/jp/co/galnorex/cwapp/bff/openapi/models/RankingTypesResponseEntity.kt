/*
 * Serializable response body that holds the list of ranking types under resources.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

@kotlinx.serialization.Serializable
data class RankingTypesResponseEntity (
    val resources: List<RankingTypeEntity>
)
