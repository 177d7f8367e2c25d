/*
 * Loads one page of followed comics from the user API and maps each resource entry to a comic
 * stock model, keeping their order.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicStockModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

class GetFollowComics(
    private val userRepository: UserRepositoryImpl
) {
    suspend operator fun invoke(page: Int) =
        userRepository._userApi.getFollowComics(page).body().resources.map { it.toComicStockModel() }
}
