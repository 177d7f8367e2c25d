package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ComicGroupEntity
import jp.co.galnorex.cwapp.bff.openapi.models.PickupComicGroupEntity
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel
import jp.co.galnorex.cwapp.model.comic.group.RelatedGroupModel

/**
 * APIレスポンスモデルを変換
 */
fun PickupComicGroupEntity.toPickupModel(isThumbnailSquare: Boolean = true): PickupGroupModel =
    PickupGroupModel.of(
        id,
        name,
        comics.map { it.toComicHeadLineModel(isThumbnailSquare) },
    )

/**
 * APIレスポンスモデルを変換
 */
fun ComicGroupEntity.toRelatedGroupModel(): RelatedGroupModel =
    RelatedGroupModel.of(
        name,
        comics.map { it.toComicHeadLineModel() },
    )
