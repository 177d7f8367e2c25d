/*
 * A UseCase whose request type is None and which yields a List<ComicCategoryModel>.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.ComicCategoryModel

interface GetPreferredComicCategories : UseCase<None, List<ComicCategoryModel>>
