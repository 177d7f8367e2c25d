/*
 * Immutable pair of push notification switches. The update methods change one switch by returning
 * a new instance, leaving the original untouched.
 */
package jp.co.galnorex.cwapp.model

class PushNotificationSettingModel private constructor(
    val followedComicUpdates: Boolean,
    val followedLabelNewArrivalComics: Boolean,
) {

    companion object {
        fun of(
            followedComicUpdates: Boolean,
            followedLabelNewArrivalComics: Boolean,
        ) = PushNotificationSettingModel(
            followedComicUpdates = followedComicUpdates,
            followedLabelNewArrivalComics = followedLabelNewArrivalComics
        )
    }

    /**
     * Replaces only the followed-comic flag and carries the label flag over, e.g. (false, true)
     * with true gives (true, true).
     */
    fun updateFollowedComic(receiveNotification: Boolean): PushNotificationSettingModel {
        return of(receiveNotification, followedLabelNewArrivalComics)
    }

    /**
     * Replaces only the followed-label flag and keeps the followed-comic flag as it was.
     */
    fun updateFollowedLabelComic(receiveNotification: Boolean): PushNotificationSettingModel {
        return of(followedComicUpdates, receiveNotification)
    }
}
