/*
 * Maps the domain sort order to the API sort value one to one; the when is an expression, so every
 * constant needs a branch.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper.episode

import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeSortEntity
import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel

 fun EpisodeSortOrderModel.toEpisodeSortEntity(): EpisodeSortEntity {
    return when (this) {
        EpisodeSortOrderModel.ASC -> EpisodeSortEntity.asc
        EpisodeSortOrderModel.DESC -> EpisodeSortEntity.desc
    }
}
