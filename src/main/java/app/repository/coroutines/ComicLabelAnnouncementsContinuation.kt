/*
 * Fetches one page of a comic label's announcements from the labels API, keyed by the label's
 * labelId, and maps each returned resource to a headline.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl

/**
 * offset and fetchCount are passed to the request unchanged, so the caller owns the paging window.
 */
suspend fun ComicLabelAnnouncementsContinuation(repository: ComicLabelRepositoryImpl, comicLabel: ComicLabelModel, offset: Int, fetchCount: Int) =
    repository._labelsApi.getAnnouncementsByLabel(comicLabel.labelId, offset, fetchCount).body().resources.map { it.toComicLabelAnnouncementHeadLine() }
