package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.FollowComicsRequestEntity
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

class FollowComics(
    private val userRepository: UserRepositoryImpl
) {
    /**
     * Returns Unit, so the caller learns only whether the call completed or threw, nothing from
     * the response.
     */
    suspend operator fun invoke(comicId: String) {
        val requestEntity = FollowComicsRequestEntity(comicId)
        val response = userRepository._userApi.followComics(requestEntity)
        // The body is read but its content is not used
        response.body()
    }
}
