/*
 * Calls the user API's deleteUser through the repository and returns its result directly.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

/**
 * ユーザを削除し、API の結果を返す Task
 */
class DeleteUserTask(
    private val userRepository: UserRepositoryImpl
) {
    suspend fun execute() = userRepository._userApi.deleteUser()
}
