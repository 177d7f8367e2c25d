/*
 * Declares the read-only values a grid cell needs to display one comic, extending ComicModel. The
 * @Stable marker promises Compose that property reads on implementations stay consistent, which
 * lets it skip recomposition.
 */
package jp.co.galnorex.cwapp.model.comic

import androidx.compose.runtime.Stable

import jp.co.galnorex.cwapp.model.ReadingDirectionModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

@Stable
interface ComicGridModel : ComicModel {
    val code: String

    override val comicId: String

    val comicLabels: List<ComicLabelTitleModel>

    val readingDirectionModel: ReadingDirectionModel

    val thumbnail: String?

    val title: String

    val isCwOriginal: Boolean

    val isDailyReward: Boolean

    val isFirstTimeFree: Boolean

    /** 期間限定無料かどうか */
    val isLimitedTimeFree: Boolean // 期間限定無料：true, 期間限定無料ではない：false

    /** 更新のある作品かどうか */
    val isUp: Boolean // 更新有り：true, 更新無し：false
}
