/*
 * Fetches the comic label list from the labels API and maps each returned label entity to a
 * headline model. The list keeps the order the API returned.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicLabelHeadLineModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ComicLabelRepositoryImpl

/**
 * コミックレーベルを取得タスク.
 */
class FetchComicLabelsTask {
    suspend fun run(repository: ComicLabelRepositoryImpl) =
        repository._labelsApi.getLabels().body() // コミックレーベルを取得
            .resources
            .map { comicLabelEntity -> comicLabelEntity.toComicLabelHeadLineModel() } // モデルに変換
}
