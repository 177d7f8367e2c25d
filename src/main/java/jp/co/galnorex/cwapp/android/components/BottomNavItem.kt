/*
 * Defines the bottom navigation tabs, each pairing a title string, an inactive and an active icon
 * drawable, and the destination it opens. BottomNavigation iterates entries, so the declaration
 * order here is the order of the tabs on screen.
 */
package jp.co.galnorex.cwapp.android.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.main.bottomnavs.BottomNavDestinations

enum class BottomNavItem(
    @param:StringRes
    val title: Int,
    @param:DrawableRes
    val inactiveIconRes: Int, @param:DrawableRes
    val activeIconRes: Int, val bottomNavDestinations: BottomNavDestinations,
) {

    HOME(R.string.bottom_navigation_home, R.drawable.home_inactive, R.drawable.home_active, BottomNavDestinations.Home),
    RANKING(R.string.bottom_navigation_ranking, R.drawable.ranking_inactive, R.drawable.ranking_active, BottomNavDestinations.Ranking),
    SEARCH(R.string.bottom_navigation_search, R.drawable.search_inactive, R.drawable.search_active, BottomNavDestinations.Search),
    /**
     * This tab's destination is BottomNavDestinations.CyvoRia, so renaming or reordering must keep
     * that pairing intact.
     */
    MY_COMICS(R.string.bottom_navigation_my_comics, R.drawable.my_comics_inactive, R.drawable.my_comics_active, BottomNavDestinations.CyvoRia),
    ACCOUNT(R.string.bottom_navigation_account, R.drawable.account_inactive, R.drawable.account_active, BottomNavDestinations.Account),

}
