/*
 * Maps an announcement API entity to a headline model, parsing publishedAt from an ISO string
 * through DateUtils while the other fields pass through unchanged.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.AnnouncementEntity
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelAnnouncementHeadLine
import jp.co.galnorex.cwapp.util.DateUtils

internal fun AnnouncementEntity.toComicLabelAnnouncementHeadLine(): ComicLabelAnnouncementHeadLine {
    return ComicLabelAnnouncementHeadLine.of(
        id = this.id,
        title = this.title,
        publishedAt = DateUtils.isoStringToDateTime(isoString = publishedAt),
        url = this.url,
    )
}
