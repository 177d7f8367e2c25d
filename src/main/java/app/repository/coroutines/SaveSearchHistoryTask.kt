package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl

internal class SaveSearchHistoryTask(
    private val searchRepository: SearchRepositoryImpl,
    private val query: String
) {

    suspend operator fun invoke() {
        searchRepository.run {
            // The history keeps at most 30 entries; the oldest one makes room for the new query.
            if (_appDao.getSearchHistory().size >= 30) {
                _appDao.deleteOldestSearchHistory()
            }
            // Runs after the delete, so a history already holding 30 entries ends at no more than
            // 30.
            _appDao.insertOrReplaceSearchHistory(query)
        }
    }
}
