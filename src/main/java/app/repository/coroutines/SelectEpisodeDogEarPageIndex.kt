/*
 * Looks up the stored dog-ear for one episode and returns its page index as an Int.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.EpisodeRepositoryImpl

class SelectEpisodeDogEarPageIndex(
    private val episodeRepository: EpisodeRepositoryImpl
) {
    suspend operator fun invoke(episodeId: String): Int? {
        // Gives null if no dog-ear is found or its pageIndex is null.
        return episodeRepository._appDao.selectEpisodeDogEar(episodeId)?.pageIndex?.toInt()
    }
}
