/*
 * A UseCase whose request type is None and which yields a List<RankingCategoryModel>.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.RankingCategoryModel

interface GetRankingCategories : UseCase<None, List<RankingCategoryModel>>
