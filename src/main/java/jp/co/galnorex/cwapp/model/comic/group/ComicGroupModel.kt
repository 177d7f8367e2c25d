package jp.co.galnorex.cwapp.model.comic.group

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.model.comic.ComicModel

/**
 * コミックのグループモデルを表すインターフェース
 */
@Stable
sealed interface ComicGroupModel {
    /**
     * グループ名
     */
    val groupName: Any

    /**
     * グループに属すコミックリスト
     */
    val comics: List<ComicModel>
}
