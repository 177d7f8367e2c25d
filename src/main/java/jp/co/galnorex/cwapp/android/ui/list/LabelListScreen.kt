/*
 * Shows a pull-to-refresh screen of comic labels that is driven by a store. LabelListScreen
 * dispatches a load action when it first enters composition, and again on pull-to-refresh or on
 * retry. It collects the store's state and hands it to LabelListScreenContents, which shows an
 * error view, the label grid or a spinner. A local refreshing flag, shared by the refresh and
 * retry callbacks, stops loads from overlapping and is cleared once status becomes Success or
 * Failure. The screen also sends an analytics event on each resume and binds the top bar title on
 * every recomposition.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.error.NetworkError
import jp.co.galnorex.cwapp.android.components.list.LabelListFlowRow
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.progress.ProgressView
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListActionCreator
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListState
import jp.co.galnorex.cwapp.comiclabellist.ComicLabelListStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.redux.Status
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabelListScreen(
    mainScreenBinder: MainScreenBinder,
    navigator: MainNavigator,
    @StringRes title: Int,
    type: ComicLabelListType,
    store: ComicLabelListStore = koinViewModel(),
) {
    // Both dependencies are resolved lazily from Koin's global container through property
    // delegates, not passed in as parameters.
    val firebaseEventTracker: FirebaseEventTracker by inject(FirebaseEventTracker::class.java)
    val actionCreator: ComicLabelListActionCreator by inject(ComicLabelListActionCreator::class.java)
    val state by store.observeState().collectAsState()
    var refreshing by remember {
        mutableStateOf(false)
    }
    val pullToRefreshState = rememberPullToRefreshState()

    // Because the key is Unit, the load runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        store.dispatch(actionCreator.load())
    }

    // Stop the refresh indicator once loading has finished.
    LaunchedEffect(state.status) {
        // Both the indicator and the flag must be reset here, or the guards in the refresh and
        // retry callbacks would block every later load.
        if (state.status is Status.Success || state.status is Status.Failure) {
            pullToRefreshState.endRefresh()
            refreshing = false
        }
    }

    // This runs on every ON_RESUME, so coming back from a label screen logs the screen event
    // again; type picks which event is sent.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        when (type) {
            ComicLabelListType.COMIC_LABEL_LIST -> firebaseEventTracker.homeShowmoreLabelScreen()
            ComicLabelListType.SEARCH_BY_COMIC_LABEL -> firebaseEventTracker.searchShowmoreLabelsScreen()
        }
    }
    // This call sits in the composable body, so the title is pushed to the binder again on each
    // recomposition.
    mainScreenBinder.topBarBind(
        TopBarState(
            title = { Text(text = stringResource(id = title)) },
        ),
    )

    // While a load started by refresh is still running, both onRefresh and the retry callback
    // return early, so at most one refresh-started load is in flight.
    PullToRefreshComponent(
        pullToRefreshState = pullToRefreshState,
        onRefresh = {
            if (refreshing) return@PullToRefreshComponent
            refreshing = true
            store.dispatch(actionCreator.load())
        },
        content = {
            LabelListScreenContents(
                state = state,
                onLabelClicked = { navigator.navigateToComicLabel(it.labelId, it.labelName) },
                loading = refreshing,
                networkError = {
                    if (refreshing) return@LabelListScreenContents
                    store.dispatch(actionCreator.load())
                },
            )
        },
    )
}

@Composable
fun LabelListScreenContents(
    modifier: Modifier = Modifier,
    state: ComicLabelListState,
    networkError: () -> Unit,
    onLabelClicked: (ComicLabelHeadLineModel) -> Unit,
    loading: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
    ) {
        // The order of branches decides what shows. Failure always wins. During a refresh, loading
        // is true, so the list stays visible with the current comicLabels. On the first load,
        // refreshing is false and the status is neither Success nor Failure, so ProgressView
        // appears.
        when {
            state.status is Status.Failure -> {
                NetworkError(onRetryClicked = { networkError() })
            }
            state.status is Status.Success || loading -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = CWTheme.dim.space16dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The whole FlowRow sits in a single lazy item, so every label is laid out at
                    // once instead of lazily.
                    item {
                        LabelListFlowRow(
                            labelList = state.comicLabels,
                            onLabelClicked = onLabelClicked
                        )
                    }
                }
            }
            else -> {
                ProgressView()
            }
        }
    }
}

@Preview(
    name = "NEXUS_5",
    device = "id:Nexus 5",
)
@Preview(
    name = "PIXEL_7A",
    device = "id:pixel_7a",
)
@Preview(
    name = "FOLDABLE",
    device = "spec:id=reference_foldable,shape=Normal,width=673,height=841,unit=dp,dpi=420",
)
@Composable
fun LabelListScreenContentsPreview() {
    // Builds 24 labels with ids "0" to "23", each with the same name and thumbnail, so the flow
    // row wraps across several lines.
    val labelList = mutableListOf<ComicLabelHeadLineModel>().apply {
        repeat(24) {
            add(
                ComicLabelHeadLineModel.of(
                    labelId = "$it",
                    labelName = "レーベルレーベルレーベル",
                    thumbnail = "https://placehold.jp/150x150.png",
                ),
            )
        }
    }
    // A Success status with loading false takes the list branch, so the preview shows the grid.
    LabelListScreenContents(
        state = ComicLabelListState(Status.Success, labelList),
        networkError = {},
        onLabelClicked = {},
        loading = false,
    )
}
