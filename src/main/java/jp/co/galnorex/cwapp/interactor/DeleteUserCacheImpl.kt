/*
 * Clears locally held user state in one best-effort pass across the user data facade, the search,
 * episode and comic repositories, and in-app data.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.usecase.DeleteUserCache
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.util.inapp.InAppData
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

class DeleteUserCacheImpl(
    private val _userLocalDataFacade: UserLocalDataFacade,
    private val _searchRepository: SearchRepository,
    private val _episodeRepository: EpisodeRepository,
    private val _comicRepository: ComicRepository,
    private val _inAppData: InAppData
) : DeleteUserCache {

    override suspend fun execute(input: None) {
        // runCatching swallows any failure, so the caller never sees an error. If one step throws,
        // the steps after it are skipped and some data may stay behind.
        runCatching {
            _userLocalDataFacade.deleteUserData()
            _searchRepository.clearHistory()
            // Sort orders, history and dog-ears are cleared for every episode, unlike the
            // timestamp-bounded history deletion.
            _episodeRepository.deleteAllEpisodeSortOrder()
            _episodeRepository.deleteAllEpisodeHistory()
            _episodeRepository.deleteAllDogEar()
            _comicRepository.deleteAllPreferredCategories()
            _inAppData.deleteTutorialCompleted()
            _inAppData.deleteReadingDirection()
            _inAppData.deleteLastVideoRewardAnimationTimestamp()
        }
    }
}
