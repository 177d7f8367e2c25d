/*
 * Builds the my-comic screen, which is a horizontal pager of tabbed pages inside pull-to-refresh,
 * together with its tab row. CyvoRiaScreen reads the tab titles from one string array and sizes
 * the pager from it. It binds the top-bar title and passes the pager, refresh state and coroutine
 * scope to CyvoRiaScreenContent. CyvoRiaTab reads the same array, so tab indices and page indices
 * match. CyvoRiaPagerContents derives per-page flags from the current page.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.CommonTabRow
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import app.cyvoria.CyvoRiaPagerContent
import app.cyvoria.CyvoRiaScreenContent
import app.ui.actions.ScreenNavigationAction

import org.koin.java.KoinJavaComponent.inject

@Composable
fun CyvoRiaPagerContents(
    pagerState: PagerState,
    navigator: MainNavigator,
    pages: Array<String>,
    mainScreenBinder: MainScreenBinder,
    modifier: Modifier = Modifier,
    rentalEnabled: Boolean,
    onRefreshFinished: () -> Unit,
) {
    // The remember is keyed on rentalEnabled because the derived block captures that parameter, so
    // a changed flag needs a new block. The result is true only on page 0 with rental enabled;
    // page 0 with rentalEnabled false gives false.
    val followedChecked = remember(rentalEnabled) {
        derivedStateOf {
            pagerState.currentPage == PAGER_FOLLOWED_INDEX && rentalEnabled
        }
    }
    // Page 1 follows the same rule: current page 1 with rentalEnabled true gives true, and any
    // other page gives false.
    val rentalChecked = remember(rentalEnabled) {
        derivedStateOf {
            pagerState.currentPage == PAGER_RENTAL_INDEX && rentalEnabled
        }
    }

    // One page on each side of the viewport stays composed. Each page builds its content function
    // and calls it with the pager scope and the page index.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        pageContent = { CyvoRiaPagerContent(
            tabTitles = pages,
            navigator = navigator,
            binder = mainScreenBinder,
            onAction = onRefreshFinished,
            followedFlag = followedChecked,
            rentalFlag = rentalChecked,
        )(this, it) },
    )
}

private const val PAGER_FOLLOWED_INDEX = 0
private const val PAGER_RENTAL_INDEX = 1

@Composable
fun CyvoRiaScreen(
    modifier: Modifier = Modifier,
    navigator: MainNavigator,
    mainScreenBinder: MainScreenBinder,
) {
    // This is a Lazy handle, so the tracker is resolved from Koin only when its value is first
    // read.
    val firebaseEventLogger: Lazy<FirebaseEventTracker> = inject(FirebaseEventTracker::class.java)
    val pages = stringArrayResource(id = R.array.my_comic_tab)
    // The page count comes from the tab array, so pages and tabs stay equal in number.
    val pagerState = rememberPagerState { pages.size }
    val coroutineScope = rememberCoroutineScope()

    // This runs on every composition of the screen and re-binds the same title lambda.
    mainScreenBinder.topBarBind(
        TopBarState(
            title = ComposableSingletonsCyvoRiaScreen.lambda1,
        ),
    )

    // 画面表示時 (ON_RESUME) にログを送る。
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = ScreenNavigationAction(firebaseEventLogger, 8),
    )

    // プルトゥリフレッシュ制御
    val isRefreshing =
        remember {
            mutableStateOf(false) // リフレッシュ中 true/false フラグ
        }
    val pullToRefreshState = rememberPullToRefreshState() // リフレッシュコンポーネントの状態を記憶
    // The callback is remembered so the pull-to-refresh component gets the same instance across
    // recompositions. It only sets the flag to true, and the MutableState itself, not its value,
    // goes to CyvoRiaScreenContent.
    val refreshListener =
        remember<() -> Unit> {
            // リフレッシュ開始時にフラグを立てる
            { isRefreshing.value = true }
        }

    PullToRefreshComponent(
        pullToRefreshState = pullToRefreshState,
        onRefresh = refreshListener,
        content = { CyvoRiaScreenContent(
            modifier = modifier,
            pagerState = pagerState,
            navigator = navigator,
            tabTitles = pages,
            binder = mainScreenBinder,
            refreshState = pullToRefreshState,
            scope = coroutineScope,
            refreshing = isRefreshing,
        )() },
    )
}

/**
 * The tab whose index equals intPage is marked selected, and an intPage outside the array selects
 * none. A tap passes the tapped index to onTabSelected.
 */
@Composable
fun CyvoRiaTab(
    intPage: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Read from the same array as CyvoRiaScreen, so tab indices line up with pager pages.
    val pages = stringArrayResource(id = R.array.my_comic_tab)

    CommonTabRow(
        intPage,
        contentColor = CWTheme.colorScheme.textBody,
    ) {
        pages.forEachIndexed { index, title ->
            Tab(
                selected = intPage == index,
                onClick = { onTabSelected(index) },
                text = {
                    Text(text = title)
                },
            )
        }
    }
}
