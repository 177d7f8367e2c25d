/*
 * Fetches the search screen content from the screens API and converts it into a search content
 * model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toSearchContentModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

class FetchSearchScreen(
    private val repository: ScreenRepositoryImpl,
) {
    suspend operator fun invoke() =
        with(repository._screensApi.getSearchScreen()) {
            // Here the whole resources value is converted in one step, not mapped item by item as
            // the comic fetchers do.
            body().resources.toSearchContentModel()
        }
}
