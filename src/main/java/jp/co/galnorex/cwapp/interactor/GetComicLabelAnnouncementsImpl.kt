/*
 * Loads a page of announcement headlines for one comic label. The request's label model, offset
 * and limit are forwarded in that order to the label repository, and its list is returned as is.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.repository.ComicLabelRepository
import jp.co.galnorex.cwapp.usecase.GetComicLabelAnnouncements

class GetComicLabelAnnouncementsImpl(
    private val _labelRepository: ComicLabelRepository
) : GetComicLabelAnnouncements {

    override suspend fun execute(input: GetComicLabelAnnouncements.GetComicLabelAnnouncementsRequest): List<ComicLabelAnnouncementHeadLine> {
        return _labelRepository.getAnnouncementList(
            input.comicLabelModel, input.offset, input.limit
        )
    }
}
