/*
 * Immutable comic-detail screen state in which only status is required; comic, follow flag and
 * total count stay null, and episodes stay empty, until a Data action arrives.
 */
package jp.co.galnorex.cwapp.comicdetail

import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class ComicDetailState(
        override val status: Status,
        val comic: ComicDetailModel? = null,
        val isFollowing: Boolean? = null,
        val episodes: List<EpisodeHeadLineModel> = emptyList(),
        val episodeTotalCount: Int? = null
) : State
