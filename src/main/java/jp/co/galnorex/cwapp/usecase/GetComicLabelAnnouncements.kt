/*
 * Declares a use case that returns a list of ComicLabelAnnouncementHeadLine for a label, an offset
 * and a limit. request() builds the request from a bare label id.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel

interface GetComicLabelAnnouncements :
    UseCase<GetComicLabelAnnouncements.GetComicLabelAnnouncementsRequest, List<ComicLabelAnnouncementHeadLine>> {
    data class GetComicLabelAnnouncementsRequest(
        val comicLabelModel: ComicLabelModel,
        val offset: Int,
        val limit: Int,
    ) : UseCase.Request

    companion object {
        /**
         * Every request built by request() gets a limit of 20. Only constructing the data class
         * directly sets another limit.
         */
        private const val DEFAULT_LIMIT = 20

        fun request(labelId: String, offset: Int): GetComicLabelAnnouncementsRequest {
            return GetComicLabelAnnouncementsRequest(
                comicLabelModel = ComicLabelModel.of(labelId = labelId),
                offset = offset,
                limit = DEFAULT_LIMIT,
            )
        }
    }
}
