/*
 * Sends a follow request for one comic label through the user API, wrapping only the label's id in
 * the request entity.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.FollowComicLabelRequestEntity
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.UserRepositoryImpl

class FollowComicLabel2(
    private val userRepository: UserRepositoryImpl
) {
    // Returns the raw HTTP response without reading its body
    suspend operator fun invoke(comicLabel: ComicLabelModel) =
        userRepository._userApi.followComicLabel(FollowComicLabelRequestEntity(comicLabel.labelId))
}
