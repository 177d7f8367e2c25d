/*
 * Converts an attention entry from the API response into either a comic attention or a URL
 * attention, chosen by which identifying field is present.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.bff.openapi.models.ComicAttentionEntity
import jp.co.galnorex.cwapp.model.AttentionModel

/**
 * APIレスポンスモデルを変換
 */
@Suppress("ComplexMethod")
fun ComicAttentionEntity.toComicAttentionModel(): AttentionModel {
    // A non-null comicId wins even when linkUrl is also set; code and readDirection must then be
    // non-null or the !! throws, while missing comicLabels become an empty list.
    return if (this.comicId != null) {
        AttentionModel.ComicAttentionModel.of(
            comicId = this.comicId!!,
            code = this.code!!,
            comicLabels = this.comicLabels?.map { it.toComicLabelTitleModel() } ?: emptyList(),
            readingDirectionModel = this.readDirection!!.toReadDirectionModel(),
            title = this.title,
            leadText = this.leadText,
            previewUrl = this.imageUrl,
        )
    } else if (this.linkUrl != null) {
        // Entries with neither comicId nor linkUrl fall through to the exception below.
        AttentionModel.UrlAttentionModel.of(
            url = this.linkUrl!!,
            title = this.title,
            leadText = this.leadText,
            previewUrl = this.imageUrl,
        )
    } else {
        // 異常
        throw IllegalArgumentException("Unexpected attention types.")
    }
}
