/*
 * Opens the ranking comic list for the current label, taking the label's id and name from the
 * detail held in labelState at tap time.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

/**
 * "ラベルランキング"クリックを処理します
 */
class LabelRankingClick(
    private val labelState: State<ComicLabelDetailModel?>,
    private val navigator: MainNavigator,
) : () -> Unit {
    override fun invoke() {
        // While the detail is still null, for example before it loads, the tap is ignored and
        // nothing navigates.
        val labelDetail = labelState.value ?: return
        navigator.navigateToRankingComicsList(
            ComicListType.ComicLabelRanking(
                comicLabelId = labelDetail.labelId,
                comicLabelName = labelDetail.labelName,
            ),
        )
    }
}
