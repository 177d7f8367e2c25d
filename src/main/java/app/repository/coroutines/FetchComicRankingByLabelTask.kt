/*
 * Requests one page of a label's comic ranking from the labels API and maps each entry to a comic
 * overview model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicOverviewModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl

/**
 * ラベルからコミックのランキングを取得タスク.
 */
class FetchComicRankingByLabelTask {
    /**
     * Only the label id is taken from the model. The offset and limit go to the API unchanged, so
     * the caller chooses which slice of the ranking comes back.
     */
    suspend fun run(repository: ComicLabelRepositoryImpl, comicLabelModel: ComicLabelModel, offset: Int, limit: Int) =
        repository._labelsApi.getComicsRankingByLabel( // コミックのランキングを取得
            comicLabelModel.labelId,
            offset,
            limit,
        ).body()
            .resources.map { entity -> entity.toComicOverviewModel() } // モデルに変換
}
