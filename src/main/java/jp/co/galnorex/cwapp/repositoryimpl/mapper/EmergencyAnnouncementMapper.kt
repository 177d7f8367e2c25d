/*
 * Maps an emergency announcement entity to its headline model. It copies id, title and url, and
 * parses the ISO publishedAt string into a date-time.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.EmergencyAnnouncementEntity
import jp.co.galnorex.cwapp.model.EmergencyAnnouncementHeadLineModel
import jp.co.galnorex.cwapp.util.DateUtils

internal fun EmergencyAnnouncementEntity.toEmergencyAnnouncementHeadLineModel(): EmergencyAnnouncementHeadLineModel {
    return EmergencyAnnouncementHeadLineModel.of(
        id = this.id,
        title = this.title,
        publishedAt = DateUtils.isoStringToDateTime(this.publishedAt),
        url = this.url
    )
}
