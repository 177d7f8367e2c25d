/*
 * Unfollows a single comic by wrapping its id in a one-element list for the batch unfollow call.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

/**
 * コミックのフォローを外すタスク.
 */
class UnfollowComicTask {
    suspend fun run(repository: UserRepositoryImpl, comicId: String) =
        repository._userApi.unfollowComics(
            listOf(comicId),
        )
}
