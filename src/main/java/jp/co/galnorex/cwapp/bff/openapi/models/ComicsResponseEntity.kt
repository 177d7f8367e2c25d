package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.Serializable

/**
 * コミック一覧レスポンス
 */
@Serializable
data class ComicsResponseEntity(
    val resources: List<ComicOverviewEntity>,
)
