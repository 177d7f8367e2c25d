package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/** カテゴリ一覧レスポンス。 */
@Serializable
data class CategoriesResponseEntity(
    val resources: List<RecommendationCategoryEntity>,
)
