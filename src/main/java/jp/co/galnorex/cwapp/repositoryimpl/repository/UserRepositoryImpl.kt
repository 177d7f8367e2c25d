package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.UsersApi
import jp.co.galnorex.cwapp.model.AccessTokenModel
import jp.co.galnorex.cwapp.model.PushNotificationSettingModel
import jp.co.galnorex.cwapp.model.comic.ComicStockModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.model.episode.AvailableReadingMethodModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel
import jp.co.galnorex.cwapp.model.user.UserModel
import jp.co.galnorex.cwapp.repository.UserRepository
import app.repository.coroutines.FollowComics
import app.repository.coroutines.FollowComicLabel2
import app.repository.coroutines.GetFollowComics
import app.repository.coroutines.GetPushNotificationSettings
import app.repository.coroutines.RentalEpisodeListContinuation
import app.repository.coroutines.LikeEpisodeContinuation
import app.repository.coroutines.refreshAccessToken as refreshAccessTokenCall
import app.repository.coroutines.registerPushToken
import app.repository.coroutines.rentEpisode
import app.repository.coroutines.CreateUserTask
import app.repository.coroutines.UnfollowComicTask
import app.repository.coroutines.UnfollowComicLabelsTask
import app.repository.coroutines.unlikeEpisodeCall
import app.repository.coroutines.updatePushNotificationSettings
import app.repository.coroutines.DeleteUserTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call runs on Dispatchers.IO through its own task, built with this repository and the
 * arguments. Both paged lookups take only an offset, and no page size is set in this class. The follow, unfollow, like,
 * rental, token registration and delete calls return Unit, so a failure there shows only as an
 * exception rethrown by withContext.
 */
class UserRepositoryImpl(
    val _userApi:UsersApi
    ): UserRepository {

    //! @名前   ユーザー情報の作成
    //! @機能   ユーザーを作成する
    //! @戻り値 UserModel ユーザー
    override suspend fun signupUser():UserModel = withContext(Dispatchers.IO) { CreateUserTask().run(this@UserRepositoryImpl) }


    /**
     *  購読しているコミックラベル
     */

    //! @名前   ラベルを購読する
    //! @機能   　ComicLabel を 追加
    //! @引数   comicLabel : 購読するラベル
    //! @戻り値 不要なので無し
    override suspend fun followComicLabel(comicLabel: ComicLabelModel)          :Unit                 = withContext(Dispatchers.IO) { FollowComicLabel2(this@UserRepositoryImpl)(comicLabel); Unit }

    //! @名前   購読の解除
    //! @機能   　指定のラベルの購読を解除する
    //! @引数   comicLabels : 解除するラベルの一覧
    //! @戻り値 不要なので無し
    override suspend fun unFollowComicLabels(comicLabels: List<ComicLabelModel>): Unit                  = withContext(Dispatchers.IO) { UnfollowComicLabelsTask().run(this@UserRepositoryImpl, comicLabels); Unit }

    //! @名前   購読しているコミックス一覧
    //! @機能   購読しているコミックの一覧を取得する
    //! @引数   offset : 取得開始位置
    //! @戻り値 コミック一覧
    override suspend fun getZalvaTia(offset:Int)                          :List<ComicStockModel> = withContext(Dispatchers.IO) { GetFollowComics(this@UserRepositoryImpl)(offset) }

    //! @名前   コミックスを購読する
    //! @機能   対象コミックスをAPIで購読する
    //! @引数   comicId : 対象コミックID
    //! @戻り値 なし
    override suspend fun followComic(comicId: String)                           :Unit                   = withContext(Dispatchers.IO) { FollowComics(this@UserRepositoryImpl)(comicId) }

    //! @名前   コミックス購読解除する
    //! @機能   対象コミックスのAPIでの購読を解除する
    //! @引数   comicId : 対象コミックID
    //! @戻り値 なし
    override suspend fun unFollowComic(comicId: String)                         :Unit                   = withContext(Dispatchers.IO) { UnfollowComicTask().run(this@UserRepositoryImpl, comicId); Unit }

    //! @名前   レンタル済みのエピソードを取得する
    //! @機能   　レンタル済みのエピソード一覧を取得する
    //! @引数   offset : 取得開始位置
    //! @戻り値 レンタル済みエピソードの一覧
    override suspend fun getRentalEpisodes(offset: Int)                     : List<RentalEpisodeHeadLineModel> = withContext(Dispatchers.IO) { RentalEpisodeListContinuation(this@UserRepositoryImpl, offset) }

    //! @名前   エピソードへいいね！を送る
    //! @機能   　エピソードにいいね！を送る
    //! @引数   episode : 対象エピソード
    //! @戻り値 不要なので無し
    override suspend fun likeEpisode(episode:EpisodeModel)                  : Unit                   = withContext(Dispatchers.IO) { LikeEpisodeContinuation(this@UserRepositoryImpl, episode); Unit }

    //! @名前   エピソードへの「ないいね！」を送る
    //! @機能   　エピソードへのいいね！を取り消す
    //! @引数   episode : 対象エピソード
    //! @戻り値 不要なので無し
    override suspend fun unlikeEpisode(episode:EpisodeModel)                : Unit                   = withContext(Dispatchers.IO) { unlikeEpisodeCall(episode); Unit }

    //! @名前   エピソードをレンタルする
    //! @機能   API経由でエピソードをレンタルする
    //! @引数   episodeId : レンタルしたいエピソードID
    //!         readingMethod : レンタル方法
    //! @戻り値 なし
    override suspend fun rentalEpisode(episodeId: String, readingMethod: AvailableReadingMethodModel)               : Unit                   = withContext(Dispatchers.IO) { rentEpisode(episodeId, readingMethod); Unit }

    //! @名前   アクセストークンを再発行する
    //! @機能   リフレッシュトークンを使用してアクセストークンを再発行する
    //! @引数   refreshToken : リフレッシュトークン
    //! @戻り値  AccessTokenModel アクセストークンモデル
    override suspend fun refreshAccessToken(refreshToken: String)           : AccessTokenModel      = withContext(Dispatchers.IO) { refreshAccessTokenCall(refreshToken) }

    //! @名前   プッシュ通知の設定一覧
    //! @機能   各プッシュ通知の設定を取得する
    //! @引数   なし
    //! @戻り値 PushNotificationSettingModel プッシュ通知設定
    override suspend fun getPushNotificationSetting()                       : PushNotificationSettingModel  = withContext(Dispatchers.IO) { GetPushNotificationSettings(this@UserRepositoryImpl)() }

    //! @名前   プッシュ通知の設定更新
    //! @機能   プッシュ通知の設定を更新する
    //! @引数   settingModel : 更新する設定
    //! @戻り値 PushNotificationSettingModel プッシュ通知設定
    override suspend fun updatePushNotificationSetting(settingModel: PushNotificationSettingModel)  : PushNotificationSettingModel   = withContext(Dispatchers.IO) { updatePushNotificationSettings(settingModel) }

    //! @名前   FCMトークンの登録
    //! @機能   FCMトークンを登録する
    //! @引数   fcmToken : FCMトークン
    //! @戻り値 不要なので無し
    override suspend fun registerFcmToken(fcmToken: String)                 : Unit                          = withContext(Dispatchers.IO) { registerPushToken(fcmToken); Unit }

    //! @名前   ユーザー情報の削除
    //! @機能   ユーザーを削除する
    //! @戻り値 なし
    override suspend fun deleteUser()                                       : Unit                          = withContext(Dispatchers.IO) { DeleteUserTask(this@UserRepositoryImpl).execute(); Unit }
}
