/*
 * Turns a banner API entity into either a comic-link or a URL-link banner model, depending on
 * which target field is set.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.BannerEntity
import jp.co.galnorex.cwapp.model.BannerModel

internal fun BannerEntity.toBannerModel(): BannerModel {
    return when {
        // comicId is checked first, so an entity with both comicId and linkUrl becomes a
        // ComicLink; code, title, comicLabels and readDirection must then all be non-null, or !!
        // throws.
        comicId != null -> {
            BannerModel.ComicLink.of(
                imageUrl = imageUrl,
                comicId = comicId!!,
                code = code!!,
                title = title!!,
                comicLabels = comicLabels!!.map { it.toComicLabelTitleModel() },
                readingDirectionModel = readDirection!!.toReadDirectionModel(),
            )
        }

        linkUrl != null -> {
            BannerModel.UrlLink.of(
                imageUrl = imageUrl,
                link = linkUrl!!,
            )
        }

        else -> {
            throw IllegalArgumentException(
                "BannerEntity comicId and linkUrl are both null.",
            )
        }
    }
}
