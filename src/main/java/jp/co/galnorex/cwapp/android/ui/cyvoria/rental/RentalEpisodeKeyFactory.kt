/*
 * Builds stable list keys by joining rental time, comic ID and episode ID, ignoring the item's
 * position.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel

/**
 * リスト項目用keyの生成
 */
private object RentalEpisodeKeyFactory {
    val keyFactory: (index: Int, RentalEpisodeHeadLineModel) -> String = { _, item ->
        item.rentAt + item.comicId + item.episodeId
    }
}
