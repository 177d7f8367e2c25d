/*
 * Unfollows several comic labels in one user API request. It sends only their label ids, in the
 * same order as the given models.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

/**
 * コミックのラベルのフォローを外すタスク.
 */
class UnfollowComicLabelsTask {
    suspend fun run(repository: UserRepositoryImpl, comicLabelModels: List<ComicLabelModel>) =
        repository._userApi.unfollowComicLabels(comicLabelModels.map { comicLabelModel -> comicLabelModel.labelId })
}
