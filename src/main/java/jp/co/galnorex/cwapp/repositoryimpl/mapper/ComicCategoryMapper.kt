/*
 * Converts recommendation categories in both directions between the API entity and the app's
 * category model, one value to one value, pairing each entry with the same-named entry on the
 * other side.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.RecommendationCategoryEntity
import jp.co.galnorex.cwapp.model.ComicCategoryModel

/**
 * 作品カテゴリのモデル外関係クラスと外部のモデルとの変換
 */
fun RecommendationCategoryEntity.toComicCategoryModel() =
    when (this) {
        // This when has no else branch, so as an expression body it compiles only while every
        // entity value is listed; a value added to the API type needs a branch here before the
        // build succeeds.
        RecommendationCategoryEntity.fantasy -> ComicCategoryModel.FANTASY
        RecommendationCategoryEntity.isekai -> ComicCategoryModel.ISEKAI
        RecommendationCategoryEntity.action -> ComicCategoryModel.ACTION
        RecommendationCategoryEntity.romance -> ComicCategoryModel.ROMANCE
        RecommendationCategoryEntity.romcom -> ComicCategoryModel.ROMCOM
        RecommendationCategoryEntity.comedy -> ComicCategoryModel.COMEDY
        RecommendationCategoryEntity.horror -> ComicCategoryModel.HORROR
        RecommendationCategoryEntity.sf -> ComicCategoryModel.SF
        RecommendationCategoryEntity.gourmet -> ComicCategoryModel.GOURMET
        RecommendationCategoryEntity.sliceOfLife -> ComicCategoryModel.SLICE_OF_LIFE
        RecommendationCategoryEntity.yuri -> ComicCategoryModel.YURI
        // The return type is inferred from these branches as ComicCategoryModel.
        RecommendationCategoryEntity.bl -> ComicCategoryModel.BL
    }

/**
 * Inverse of the function above, with the same exhaustiveness rule over the model values; for
 * example SLICE_OF_LIFE gives sliceOfLife, and mapping that back gives SLICE_OF_LIFE again, so
 * chaining the two returns the starting value.
 */
fun ComicCategoryModel.toRecommendationCategoryEntity(): RecommendationCategoryEntity =
    when (this) {
        ComicCategoryModel.FANTASY -> RecommendationCategoryEntity.fantasy
        ComicCategoryModel.ISEKAI -> RecommendationCategoryEntity.isekai
        ComicCategoryModel.ACTION -> RecommendationCategoryEntity.action
        ComicCategoryModel.ROMANCE -> RecommendationCategoryEntity.romance
        ComicCategoryModel.ROMCOM -> RecommendationCategoryEntity.romcom
        ComicCategoryModel.COMEDY -> RecommendationCategoryEntity.comedy
        ComicCategoryModel.HORROR -> RecommendationCategoryEntity.horror
        ComicCategoryModel.SF -> RecommendationCategoryEntity.sf
        ComicCategoryModel.GOURMET -> RecommendationCategoryEntity.gourmet
        ComicCategoryModel.SLICE_OF_LIFE -> RecommendationCategoryEntity.sliceOfLife
        ComicCategoryModel.YURI -> RecommendationCategoryEntity.yuri
        ComicCategoryModel.BL -> RecommendationCategoryEntity.bl
    }
