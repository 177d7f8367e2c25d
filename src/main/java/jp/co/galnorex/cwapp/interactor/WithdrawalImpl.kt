/*
 * Withdraws the user's account by deleting the user through the repository, then clearing local
 * user data, search history, reading history, dog-ear bookmarks, preferred categories and the
 * in-app tutorial, reading direction and reward animation records. The steps run in sequence
 * inside one try, so the first failure stops the rest and is rethrown as a user-action
 * AppException.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.exception.AppError
import jp.co.galnorex.cwapp.exception.AppException
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.repository.UserRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.Withdrawal
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

class WithdrawalImpl(
    private val _userRepository: UserRepository,
    private val _userLocalDataFacade: UserLocalDataFacade,
    private val _searchRepository: SearchRepository,
    private val _episodeRepository: EpisodeRepository,
    private val _comicRepository: ComicRepository,
    private val _inAppData: InAppData
) : Withdrawal {
    override suspend fun execute(input: None) {
        try {
            // Runs first, so if the account deletion fails no local data is cleared.
            _userRepository.deleteUser()
            _userLocalDataFacade.deleteUserData()
            _searchRepository.clearHistory()

            //読書履歴消去
            _episodeRepository.deleteAllEpisodeSortOrder()
            _episodeRepository.deleteAllEpisodeHistory()

            //読みかけ栞情報消去
            _episodeRepository.deleteAllDogEar()

            //おすすめ作品設定情報消去
            _comicRepository.deleteAllPreferredCategories()

            //チュートリアル表示情報消去
            _inAppData.deleteTutorialCompleted()

            // ページ読み方向消去
            _inAppData.deleteReadingDirection()

            //動画リワードアニメーション表示情報消去
            _inAppData.deleteLastVideoRewardAnimationTimestamp()

        } catch (t: Throwable) {
            //退会に失敗した場合は例外を投げる
            throw AppException(AppError.UserActionError(t))
        }
    }
}
