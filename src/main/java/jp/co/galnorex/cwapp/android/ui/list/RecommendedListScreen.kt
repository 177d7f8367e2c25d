/*
 * Renders the recommended comic list from the store's state. A one-time effect dispatches the load
 * action, and each resume logs a screen event. A Failure status replaces the list with a retry
 * view that dispatches load again. A loading status also composes a progress view.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.list.item.ComicOverviewListItem
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListActionCreator
import jp.co.galnorex.cwapp.recommendation.RecommendedComicListStore
import jp.co.galnorex.cwapp.redux.Status
import jp.co.galnorex.cwapp.redux.ext.isLoading
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * 今読むべきコミック一覧画面.
 *
 * @param navigator ナビゲーションコントローラー
 * @param store レスポンスデータを流すStore
 * @param modifier モディファイア
 */
@Composable
fun RecommendedListScreen(
    mainScreenBinder: MainScreenBinder,
    navigator: MainNavigator,
    modifier: Modifier = Modifier,
    store: RecommendedComicListStore = koinViewModel(),
) {

    // Koin's inject returns a Lazy, so the tracker and the action creator are looked up only when
    // .value is first read.
    val firebaseEventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = KoinJavaComponent.inject<RecommendedComicListActionCreator>(RecommendedComicListActionCreator::class.java)

    // Collecting the store's state stream as Compose state makes each new state recompose the
    // screen.
    val state = store.observeState().collectAsState()

    // Keyed on Unit, so it runs once on entering composition and does not restart on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        val action = actionCreator.value.load()
        store.dispatch(action)
    }

    // Runs on every ON_RESUME, so returning to this screen logs the event again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = { firebaseEventTracker.value.recommendedScreen() })

    // region AppBar
    mainScreenBinder.topBarBind(
        state = TopBarState({ Text(text = stringResource(R.string.recommended_list_title)) }),
    )
    // endregion

    // region リスト表示
    val recommendedComics by remember(state.value) {
        // Because remember is keyed on the state, this is rebuilt whenever the state object
        // changes.
        derivedStateOf {
            state.value.comics
        }
    }

    // Only Failure hides the list. Loading and other statuses still show whatever comics the state
    // holds.
    if (state.value.status is Status.Failure) {
        NetworkError(
            onRetryClicked = {
                store.dispatch(actionCreator.value.load())
            },
        )
    } else {
        // Each row gets its own click action, built from the navigator, that item and the tracker.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(CWTheme.colorScheme.backgroundPrimary),
            content = {
                itemsIndexed(recommendedComics) { index, item ->
                    ComicOverviewListItem(
                        comicOverView = item,
                        onComicClicked = RecommendedComicClickAction(navigator, item, firebaseEventTracker),
                    )
                    // 最後の項目の後には区切り線を出さない
                    if (index < recommendedComics.lastIndex) {
                        // With three comics, indices 0 and 1 get a divider and index 2 does not.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = CWTheme.colorScheme.borderDivider
                        )
                    }
                }
            }
        )
    }
    // This check is separate from the failure branch, so during loading the progress view is
    // composed after either the list or the error view.
    if (state.value.status.isLoading()) {
        ProgressView()
    }
    // endregion
}
