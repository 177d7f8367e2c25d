/*
 * Copies id, name and role from an author API entity into AuthorModel.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.AuthorEntity
import jp.co.galnorex.cwapp.model.AuthorModel

internal fun AuthorEntity.toAuthorModel(): AuthorModel {
    return AuthorModel.of(
        id = this.id,
        name = this.name,
        role = this.role,
    )
}
