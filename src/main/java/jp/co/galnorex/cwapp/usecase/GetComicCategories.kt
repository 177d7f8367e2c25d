package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.ComicCategoryModel

/**
 * カテゴリ一覧を取得するUseCase
 */
interface GetComicCategories : UseCase<None, List<ComicCategoryModel>>
