/*
 * Ranking category with a display name and the raw value behind it, marked for kotlinx
 * serialization and built through the factory.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

@Stable
@Serializable
class RankingCategoryModel private constructor(
    val name: String,
    val rawValue: String,
) {

    companion object {
        fun of(
            name: String,
            rawValue: String,
        ) = RankingCategoryModel(
            name = name,
            rawValue = rawValue,
        )
    }
}
