package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ComicLabelDetailEntity
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

/**
 * APIレスポンスモデルを変換
 */
fun ComicLabelDetailEntity.toComicLabelDetailModel(): ComicLabelDetailModel =
    ComicLabelDetailModel.of(
        id,
        name,
        coverThumbnail,
        icon,
        catchPhrase,
    )
