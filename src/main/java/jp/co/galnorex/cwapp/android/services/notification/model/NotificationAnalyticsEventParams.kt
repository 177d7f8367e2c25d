/*
 * Carries a notification's type and comic details between a string map, an Android Bundle and
 * back. fromData reads a map, fromBundle reads a Bundle and toBundle writes one, all under the
 * same five keys. Labels travel as one JSON array string, decoded and encoded with the default
 * kotlinx.serialization Json instance.
 */
package jp.co.galnorex.cwapp.android.services.notification.model

import android.os.Bundle

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * toBundle writes under these same names, so a Bundle it produces reads back through fromBundle
 * with equal values.
 */
private const val KEY_NOTIFICATION_TYPE = "notification_type"
private const val KEY_COMIC_CODE = "comic_code"
private const val KEY_COMIC_TITLE = "comic_title"
private const val KEY_COMIC_DEPARTMENT_ID = "comic_department_id"
private const val KEY_COMIC_LABELS = "comic_labels"

data class NotificationAnalyticsEventParams(
    val notificationType: String,
    val comicCode: String,
    val comicTitle: String,
    val departmentId: String,
    val comicLabels: List<ComicLabel>,
) {
    companion object {
        /**
         * Returns null only when the type or comic code is absent. A missing title or department
         * becomes an empty string, missing labels an empty list.
         */
        fun fromBundle(extras: Bundle): NotificationAnalyticsEventParams? {
            val notificationType = extras.getString(KEY_NOTIFICATION_TYPE) ?: return null
            val comicCode = extras.getString(KEY_COMIC_CODE) ?: return null
            val comicTitle = extras.getString(KEY_COMIC_TITLE) ?: ""
            val departmentId = extras.getString(KEY_COMIC_DEPARTMENT_ID) ?: ""
            // An absent labels entry falls back to an empty JSON array, which decodes to an empty
            // list. A present value that is not a valid label array makes decodeFromString throw.
            val comicLabels = extras.getString(KEY_COMIC_LABELS) ?: "[]"
            return NotificationAnalyticsEventParams(
                notificationType = notificationType,
                comicCode = comicCode,
                comicTitle = comicTitle,
                departmentId = departmentId,
                comicLabels = Json.decodeFromString(comicLabels),
            )
        }

        /**
         * Follows the same fallbacks as fromBundle, but reads a plain string map.
         */
        fun fromData(data: Map<String, String>): NotificationAnalyticsEventParams? {
            val notificationType = data[KEY_NOTIFICATION_TYPE] ?: return null
            val comicCode = data[KEY_COMIC_CODE] ?: return null
            val comicTitle = data[KEY_COMIC_TITLE] ?: ""
            val departmentId = data[KEY_COMIC_DEPARTMENT_ID] ?: ""
            val comicLabels = data[KEY_COMIC_LABELS] ?: "[]"
            return NotificationAnalyticsEventParams(
                notificationType = notificationType,
                comicCode = comicCode,
                comicTitle = comicTitle,
                departmentId = departmentId,
                comicLabels = Json.decodeFromString(comicLabels),
            )
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString(KEY_NOTIFICATION_TYPE, notificationType)
            putString(KEY_COMIC_CODE, comicCode)
            putString(KEY_COMIC_TITLE, comicTitle)
            putString(KEY_COMIC_DEPARTMENT_ID, departmentId)
            // Labels are stored as one JSON string, such as [{"id":"1","name":"A"}], which is the
            // format both readers decode.
            putString(KEY_COMIC_LABELS, Json.encodeToString(comicLabels))
        }
    }

}
