/*
 * Lays out the screen as a full-size column on the theme's primary background, with a tab row
 * above the pager contents. Tapping a tab launches a coroutine in scope that moves the pager to
 * that page. The shared refreshing flag feeds the pager, and the finish callback clears it and
 * ends refreshState's refresh.
 */
package app.cyvoria

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.cyvoria.CyvoRiaPagerContents
import jp.co.galnorex.cwapp.android.ui.cyvoria.CyvoRiaTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CyvoRiaScreenContent(
   private val modifier: Modifier,
   private val pagerState: PagerState,
   private val navigator: MainNavigator,
   private val tabTitles: Array<String>,
   private val binder: MainScreenBinder,
   private val refreshState: PullToRefreshState,
   private val scope: CoroutineScope,
   private val refreshing: MutableState<Boolean>,
) : @Composable () -> Unit  {
   @Composable
   override operator fun invoke() {
      Column(
         modifier.fillMaxSize().background(CWTheme.colorScheme.backgroundPrimary)
      ) {
        // scrollToPage suspends, so the tap needs a coroutine, and the jump happens without
        // animation.
        CyvoRiaTab(pagerState.currentPage) { page -> scope.launch { ScrollToPageAction(pagerState, page)(this) } }
        // The callback is remembered per refreshState, so recomposition reuses one instance. Kind
        // 0 sets refreshing to false and then calls endRefresh.
        CyvoRiaPagerContents(
           pagerState, navigator, tabTitles, binder,
           rentalEnabled = refreshing.value,
           onRefreshFinished = remember(refreshState) { PullRefreshEndAction(refreshState, refreshing, 0) },
        )
       }
    }

}
