/*
 * Models an attention item with a title, optional lead text and preview URL that either links to a
 * URL or points at a comic. Each subclass is created through its own of factory, and the comic one
 * also satisfies ComicModel by overriding comicId. Equality and hashing are overridden so items
 * compare by their target and preview URL.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

@Stable
sealed class AttentionModel(
    val title: String,
    val leadText: String?,
    val previewUrl: String,
) {

    /**
     * The factory's url argument is stored as targetUrl.
     */
    class UrlAttentionModel private constructor(
        val targetUrl: String,
        title: String,
        leadText: String?,
        previewUrl: String,
    ) : AttentionModel(
        title = title,
        leadText = leadText,
        previewUrl = previewUrl,
    ) {
        companion object {
            fun of(
                url: String,
                title: String,
                leadText: String?,
                previewUrl: String,
            ) = UrlAttentionModel(
                targetUrl = url,
                title = title,
                leadText = leadText,
                previewUrl = previewUrl,
            )
        }
    }

    class ComicAttentionModel private constructor(
        override val comicId: String,
        val code: String,
        val comicLabels: List<ComicLabelTitleModel>,
        val readingDirectionModel: ReadingDirectionModel,
        title: String,
        leadText: String?,
        previewUrl: String,
    ) : AttentionModel(
        title = title,
        leadText = leadText,
        previewUrl = previewUrl,
    ), ComicModel {
        companion object {
            fun of(
                comicId: String,
                code: String,
                comicLabels: List<ComicLabelTitleModel>,
                readingDirectionModel: ReadingDirectionModel,
                title: String,
                leadText: String?,
                previewUrl: String,
            ) = ComicAttentionModel(
                comicId = comicId,
                code = code,
                comicLabels = comicLabels,
                readingDirectionModel = readingDirectionModel,
                title = title,
                leadText = leadText,
                previewUrl = previewUrl,
            )
        }
    }

    /**
     * Uses previewUrl alone, which equals checks in both branches, so equal items share a hash.
     */
    override fun hashCode(): Int {
        return previewUrl.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Both sides must be the same subclass: a UrlAttentionModel never equals a
        // ComicAttentionModel, even with the same previewUrl.
        return when (this) {
            is UrlAttentionModel -> {
                other is UrlAttentionModel && targetUrl == other.targetUrl && previewUrl == other.previewUrl
            }
            is ComicAttentionModel -> {
                // Title, code, labels and reading direction are ignored, so two comic items
                // differing only in title are equal.
                other is ComicAttentionModel && comicId == other.comicId && previewUrl == other.previewUrl
            }
            else -> super.equals(other)
        }
    }
}
