/*
 * Represents a banner as one of two sealed variants that share an image URL: a plain URL link, or
 * a comic link that also carries the comic's ID, code, title, labels and reading direction. Code
 * outside each variant builds it through that variant's companion of(). Equality is decided per
 * variant by its link or comic ID plus the image URL. The hash uses only the image URL, so banners
 * that compare equal always hash alike.
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

@Stable
sealed class BannerModel {

    /** バナー画像URL */
    abstract val imageUrl: String

    /** URLリンク */
    class UrlLink private constructor(
        override val imageUrl: String,
        val link: String,
    ) : BannerModel() {
        companion object {
            fun of(
                imageUrl: String,
                link: String,
            ) = UrlLink(
                imageUrl = imageUrl,
                link = link,
            )
        }
    }

    /** 漫画リンク */
    class ComicLink private constructor(
        override val imageUrl: String,
        /** ID */
        val comicId: String,
        /** コード */
        val code: String,
        /** 作品名 */
        val title: String,
        /** ラベル */
        val comicLabels: List<ComicLabelTitleModel>,
        /** 掲載方向 */
        val readingDirectionModel: ReadingDirectionModel,
    ) : BannerModel() {
        companion object {
            fun of(
                imageUrl: String,
                comicId: String,
                code: String,
                title: String,
                comicLabels: List<ComicLabelTitleModel>,
                readingDirectionModel: ReadingDirectionModel,
            ) = ComicLink(
                imageUrl = imageUrl,
                comicId = comicId,
                code = code,
                title = title,
                comicLabels = comicLabels,
                readingDirectionModel = readingDirectionModel,
            )
        }
    }

    /**
     * Values of different variants never compare equal. For example, two ComicLink values with the
     * same comicId and imageUrl are equal even when their title, code or labels differ.
     */
    override fun equals(other: Any?): Boolean {
        return when (this) {
            is UrlLink -> other is UrlLink && this.link == other.link && this.imageUrl == other.imageUrl
            is ComicLink -> other is ComicLink && this.comicId == other.comicId && this.imageUrl == other.imageUrl
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return imageUrl.hashCode()
    }
}
