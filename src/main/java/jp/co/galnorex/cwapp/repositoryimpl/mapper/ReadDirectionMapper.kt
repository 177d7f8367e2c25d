/*
 * Translates the API read direction into the reading direction model used by the comic mappers.
 * Each of ltr, rtl and vertical maps to exactly one constant.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ReadDirectionEntity
import jp.co.galnorex.cwapp.model.ReadingDirectionModel

internal fun ReadDirectionEntity.toReadDirectionModel(): ReadingDirectionModel {
    return when (this) {
        ReadDirectionEntity.ltr -> ReadingDirectionModel.LEFT_TO_RIGHT
        ReadDirectionEntity.rtl -> ReadingDirectionModel.RIGHT_TO_LEFT
        ReadDirectionEntity.vertical -> ReadingDirectionModel.VERTICAL
    }
}
