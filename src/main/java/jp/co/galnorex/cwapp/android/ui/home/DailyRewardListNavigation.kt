/*
 * Opens the daily-reward comic list, titled from the daily_reward_comics string resource.
 */
package jp.co.galnorex.cwapp.android.ui.home

import android.content.Context
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.comiclist.ComicListType

internal class DailyRewardListNavigation(
    private val navigator: MainNavigator,
    private val context: Context,
) : () -> Unit {

    /**
     * The title is read from context each time this is invoked, so it follows the current locale.
     */
    override fun invoke() = navigator.navigateToComicsList(
        context.getString(R.string.daily_reward_comics),
        ComicListType.HomeDailyReward,
    )
}
