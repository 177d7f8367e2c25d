/*
 * Renders one pager page by looking up the title at that page index: the first title shows
 * ZalvaTiaScreen with followedFlag, the second shows RentalContent with rentalFlag, and both share
 * the onAction finish callback.
 */
package app.cyvoria

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.ui.cyvoria.follow.ZalvaTiaScreen
import jp.co.galnorex.cwapp.android.ui.cyvoria.rental.RentalContent

class CyvoRiaPagerContent(
   private val tabTitles: Array<String>,
   private val navigator: MainNavigator,
   private val binder: MainScreenBinder,
   private val onAction: () -> Unit,
   private val followedFlag: State<Boolean>,
   private val rentalFlag: State<Boolean>,
) : @Composable (PagerScope, Int) -> Unit  {
   @Composable
   override operator fun invoke(pagerScope: PagerScope, page: Int) {
      // The page must be a valid index into tabTitles, or get throws.
      tabTitles.get(page).let {
      // Pages are matched by title text, not by index, so a later page whose title equals the
      // first or second title repeats that content, and any other title renders nothing.
      if(it == tabTitles[0]) {
         ZalvaTiaScreen(navigator = navigator, mainScreenBinder = binder, refreshing = followedFlag.value, onRefreshFinished = onAction)
      } else if(it == tabTitles[1]) {
         RentalContent(navigator, mainScreenBinder = binder, isRefreshing = rentalFlag.value, onRefreshFinished = onAction)
      }
    }
  }

}
