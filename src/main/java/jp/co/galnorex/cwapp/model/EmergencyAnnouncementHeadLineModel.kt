package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.util.DateTime

/**
 * 緊急声明の見出し情報を表す。
 *
 * @property id 個人重要通知ID。
 * @property title タイトル。
 * @property publishedAt 公開日時。
 * @property url 重要通知記事（緊急声明）のURL。
 */
@Stable
class EmergencyAnnouncementHeadLineModel private constructor(
    val id: String,
    val title: String,
    val publishedAt: DateTime,
    val url: String,
) {
    companion object {
        /**
         * The constructor is private, so this is the only way to build one. All four values are
         * stored as given.
         */
        fun of(id: String, title: String, publishedAt: DateTime, url: String): EmergencyAnnouncementHeadLineModel {
            return EmergencyAnnouncementHeadLineModel(id, title, publishedAt, url)
        }
    }
}
