/*
 * Picks the comic categories to favor, preferring ones derived from reading history recorded
 * before today and falling back to the repository's preferred categories when history yields none.
 * It also prunes stored history older than the oldest timestamp that the history model reports as
 * valid.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repository.ComicRepository
import jp.co.galnorex.cwapp.repository.EpisodeRepository
import jp.co.galnorex.cwapp.usecase.GetPreferredComicCategories
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.util.DateUtils

class GetPreferredComicCategoriesImpl constructor(
    private val _comicRepository: ComicRepository,
    private val _episodeRepository: EpisodeRepository
) : GetPreferredComicCategories {
    override suspend fun execute(input: None): List<ComicCategoryModel> {
        val currentDayTimestamp = DateUtils.getCurrentDayTimestamp()
        val list = _episodeRepository.selectAllEpisodeHistoryBefore(currentDayTimestamp);
        val preferredCategories = EpisodeHistoryModel.getPreferredCategories(list)
        // Pruning runs after preferences are computed from the full list, so rows deleted here
        // still count this time; a null timestamp skips deletion.
        EpisodeHistoryModel.getOldestValidTimestamp(list)?.let {
            _episodeRepository.deleteEpisodeHistoryBeforeTimestamp(it)
        }
        // A null result and an empty result both fall back to the repository's categories.
        return if (preferredCategories.isNullOrEmpty()) {
            _comicRepository.getPreferredCategories()
        } else {
            preferredCategories
        }
    }
}
