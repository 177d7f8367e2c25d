/*
 * Translates the API episode content type enum into the domain enum, one constant to one.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper.episode

import jp.co.galnorex.cwapp.bff.openapi.models.EpisodeContentTypeEntity
import jp.co.galnorex.cwapp.model.episode.EpisodeContentTypeModel

internal fun EpisodeContentTypeEntity.toEpisodeContentTypeModel(): EpisodeContentTypeModel {
    // This when has no else branch, so a new EpisodeContentTypeEntity constant stops compilation
    // until it is mapped here.
    return when (this) {
        EpisodeContentTypeEntity.normal -> EpisodeContentTypeModel.NORMAL
        EpisodeContentTypeEntity.extra -> EpisodeContentTypeModel.EXTRA
        EpisodeContentTypeEntity.pr -> EpisodeContentTypeModel.PR
    }
}
