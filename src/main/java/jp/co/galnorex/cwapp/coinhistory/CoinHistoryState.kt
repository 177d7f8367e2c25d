package jp.co.galnorex.cwapp.coinhistory

import jp.co.galnorex.cwapp.model.CoinBalanceModel
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.pagedsource.PagedState
import jp.co.galnorex.cwapp.redux.Status

/**
 * 購入履歴の一覧の状態1つ分を表す
 */
data class CoinHistoryState(
    override val status: Status,
    val coinBalance: CoinBalanceModel? = null,
    override val hasNextPage: Boolean,
    override val pagedList: List<CoinHistoryModel>
) : PagedState<CoinHistoryModel>
