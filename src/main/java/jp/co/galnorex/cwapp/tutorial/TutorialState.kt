/*
 * Immutable snapshot for the tutorial screen with separate statuses for category loading and
 * signup, plus the loaded categories.
 */
package jp.co.galnorex.cwapp.tutorial

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class TutorialState(
    override val status: Status,
    val signupUserStatus: Status,
    val comicCategories: List<ComicCategoryModel>,
) : State
