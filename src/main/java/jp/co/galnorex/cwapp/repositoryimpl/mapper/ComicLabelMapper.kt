/*
 * Builds two label models from one label entity; the headline form keeps id, name and icon.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ComicLabelEntity
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * APIレスポンスモデルを変換
 */
fun ComicLabelEntity.toComicLabelHeadLineModel(): ComicLabelHeadLineModel =
    ComicLabelHeadLineModel.of(
        id,
        name,
        icon,
    )

/**
 * The title form keeps only id and name and drops the icon.
 */
fun ComicLabelEntity.toComicLabelTitleModel(): ComicLabelTitleModel =
    ComicLabelTitleModel.of(
        id,
        name,
    )
