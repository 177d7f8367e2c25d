/*
 * Opens the daily-reward comic list for the label currently shown, titled from a string resource.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

import android.content.Context
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclabel.ComicLabelState
import jp.co.galnorex.cwapp.comiclist.ComicListType

class DailyRewardClickAction(
    private val state: ComicLabelState,
    private val navigator: MainNavigator,
    private val context: Context
): ()->Unit {

    override operator fun invoke() {
        // デイリー報酬の作品一覧画面に遷移
        val detail = state.detail ?: return
        navigator.navigateToComicsList(
            context.getString(R.string.daily_reward_comics),
            ComicListType.ComicLabelDailyReward(detail.labelId, detail.labelName),
        )
    }

}
