/*
 * Declares the suspend operations for the user's account and activity: signup and deletion, FCM
 * token registration, access-token refresh, following comics and comic labels, liking and renting
 * episodes, and push notification settings. It states only the contract, and every call suspends,
 * so callers must run inside a coroutine.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.AccessTokenModel
import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.user.UserModel

interface UserRepository {
    suspend fun signupUser(): UserModel
    suspend fun deleteUser()
    suspend fun registerFcmToken(fcmToken: String)

    suspend fun refreshAccessToken(refreshToken: String): AccessTokenModel

    suspend fun followComic(comicId: String)
    suspend fun unFollowComic(comicId: String)
    suspend fun followComicLabel(comicLabel: ComicLabelModel)
    /**
     * Unfollowing takes a list of labels in one call, while followComicLabel takes a single label.
     */
    suspend fun unFollowComicLabels(comicLabels: List<ComicLabelModel>)
    suspend fun getZalvaTia(offset: Int): List<ComicStockModel>

    suspend fun likeEpisode(episode: EpisodeModel)
    suspend fun unlikeEpisode(episode: EpisodeModel)
    suspend fun getRentalEpisodes(offset: Int): List<RentalEpisodeHeadLineModel>

    /**
     * Renting needs both the episode id and an AvailableReadingMethodModel value.
     */
    suspend fun rentalEpisode(
        episodeId: String,
        readingMethod: AvailableReadingMethodModel,
    )

    suspend fun getPushNotificationSetting(): PushNotificationSettingModel

    /**
     * プッシュ通知設定の更新
     *
     * @param settingModel プッシュ通知設定
     * @return 更新後のプッシュ通知設定
     */
    suspend fun updatePushNotificationSetting(settingModel: PushNotificationSettingModel): PushNotificationSettingModel
}
