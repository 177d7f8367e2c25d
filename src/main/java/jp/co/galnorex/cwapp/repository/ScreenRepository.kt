/*
 * Declares suspend loaders that each return a whole screen model for the home, search, episodes,
 * viewer, comic detail or label screen.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.model.screen.ComicDetailScreenModel
import jp.co.galnorex.cwapp.model.screen.ComicLabelScreenModel
import jp.co.galnorex.cwapp.model.screen.EpisodesScreenModel
import jp.co.galnorex.cwapp.model.screen.HomeScreenModel
import jp.co.galnorex.cwapp.model.screen.ViewerScreenModel

interface ScreenRepository {
    suspend fun getHomeScreenModel(categories: List<ComicCategoryModel>): HomeScreenModel
    suspend fun getSearchScreenModel(): SearchScreenModel
    suspend fun getEpisodesScreenModel(comic: ComicModel): EpisodesScreenModel
    /**
     * The viewer needs both the comic and the episode; the episodes and detail screens take only
     * the comic.
     */
    suspend fun getViewerScreenModel(comic: ComicModel, episode: EpisodeModel): ViewerScreenModel
    suspend fun getComicDetailScreenModel(comic: ComicModel): ComicDetailScreenModel
    /**
     * A label screen can be looked up either by its code or by its id.
     */
    suspend fun getLabelScreenModelWithCode(labelCode: String): ComicLabelScreenModel
    suspend fun getLabelScreenModelWithId(labelId: String): ComicLabelScreenModel
}
