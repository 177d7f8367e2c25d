/*
 * One coin history entry that pairs a timestamp, the kind of event behind it and the change in
 * paid coins; it is built through of().
 */
package jp.co.galnorex.cwapp.model

import androidx.compose.runtime.Stable
import jp.co.galnorex.cwapp.util.DateTime

/**
 * 履歴
 *
 * @property date 履歴発生日時
 * @property historyType 履歴生成のプロセスタイプ
 * @property changeCoin 有料コイン変化量
 */
@Stable
class CoinHistoryModel private constructor(
    val date: DateTime,
    val historyType: CoinHistoryTypeModel,
    val changeCoin: Int,
) {
    companion object {
        /**
         * changeCoin is stored as given, with no sign or range check.
         */
        fun of(
            date: DateTime,
            historyType: CoinHistoryTypeModel,
            changeCoin: Int,
        ) = CoinHistoryModel(
            date = date,
            historyType = historyType,
            changeCoin = changeCoin,
        )
    }
}
