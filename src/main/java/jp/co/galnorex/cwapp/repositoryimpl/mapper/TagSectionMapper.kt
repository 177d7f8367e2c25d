/*
 * Converts a TagSectionEntity into a GenreOrTagSectionModel, keeping its name and mapping each tag
 * in list order with toGenreOrTagModel.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.TagSectionEntity
import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel

internal fun TagSectionEntity.toGenreOrTagSectionModel(): GenreOrTagSectionModel {
    return GenreOrTagSectionModel.of(
        this.name,
        this.tags.map { it.toGenreOrTagModel() }
    )
}
