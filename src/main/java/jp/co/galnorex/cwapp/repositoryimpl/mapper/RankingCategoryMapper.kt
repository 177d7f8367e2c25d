/*
 * Builds a ranking category model from a ranking type entity, passing name through and type as
 * rawValue.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.RankingTypeEntity
import jp.co.galnorex.cwapp.model.RankingCategoryModel

internal fun RankingTypeEntity.toRankingCategoryModel(): RankingCategoryModel {
    return RankingCategoryModel.of(
        name = this.name,
        rawValue = this.type,
    )
}
