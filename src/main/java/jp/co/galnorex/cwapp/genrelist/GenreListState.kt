/*
 * Immutable state holding a status and the genre sections, which stay empty until a Data action
 * supplies them.
 */
package jp.co.galnorex.cwapp.genrelist

import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class GenreListState(
    override val status: Status,
    val genres: List<GenreOrTagSectionModel> = emptyList()
): State {}
