/*
 * Converts the API public format to the comic serialize category and back. It pairs serialization
 * with SERIALIZE and oneShot with ONE_SHOT, so each function undoes the other.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.PublicFormatEntity
import jp.co.galnorex.cwapp.model.comic.ComicSerializeCategory

/**
 * Both whens have no else branch, so a new constant on either side must be added to both
 * functions.
 */
internal fun PublicFormatEntity.toComicSerializeCategory(): ComicSerializeCategory {
    return when (this) {
        PublicFormatEntity.serialization -> ComicSerializeCategory.SERIALIZE
        PublicFormatEntity.oneShot -> ComicSerializeCategory.ONE_SHOT
    }
}

internal fun ComicSerializeCategory.toPublicFormatEntity(): PublicFormatEntity {
    return when (this) {
        ComicSerializeCategory.SERIALIZE -> PublicFormatEntity.serialization
        ComicSerializeCategory.ONE_SHOT -> PublicFormatEntity.oneShot
    }
}
