/*
 * Creates a user through the user API, then maps the response's resources into a user model and
 * returns it.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toUserModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

class CreateUserTask {
    suspend fun run(repository: UserRepositoryImpl) =
        repository._userApi.createUser().body()
            .resources
            .toUserModel()
}
