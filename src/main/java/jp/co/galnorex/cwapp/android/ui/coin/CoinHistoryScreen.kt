/*
 * Shows the coin history as a paged list the user can pull to refresh, and draws each entry as one
 * row. CoinHistoryScreen collects state from a CoinHistoryStore and starts loads through
 * CoinHistoryLoader with an injected action creator. It passes status changes and load-more
 * failures to effect helpers that report through the MainScreenBinder. A shared refreshing flag is
 * set when the user pulls and is handed to both the status effect and the content. CoinHistoryItem
 * turns one CoinHistoryModel into an optional comic-title line, a type-specific description and a
 * signed coin amount with its date.
 */
package jp.co.galnorex.cwapp.android.ui.coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.ext.pagedListState
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryActionCreator
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.model.CoinHistoryTypeModel
import jp.co.galnorex.cwapp.util.DateTime
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * コイン履歴画面
 *
 * このSCREENを表示時
 * イベント: コイン履歴/View（画面表示）を送出する
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoinHistoryScreen(
    modifier: Modifier = Modifier,
    store: CoinHistoryStore = koinViewModel(),
    mainScreenBinder: MainScreenBinder,
) {
    // inject returns a Lazy, so the tracker and action creator are only resolved when first used:
    // at resume for the tracker, and inside a loader for the action creator.
    val firebaseEventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = KoinJavaComponent.inject<CoinHistoryActionCreator>(CoinHistoryActionCreator::class.java)

    // Turns the store's stream into Compose state, so every emission recomposes this screen and
    // can restart the keyed effects below.
    val coinHistoryState = store.observeState().collectAsState()
    // Rebuilt whenever the store emits a new state.
    val pagingListState = remember(coinHistoryState.value) { derivedStateOf { coinHistoryState.value.pagedListState() } }
    // True from a pull until the reload has finished; the content reads it with the paged state.
    val refreshing = remember { mutableStateOf(false) }

    // The same pull state goes to the refresh component and to RefreshStatusEffect, so a status
    // change can update the indicator the user pulled.
    val pullRefreshState = rememberPullToRefreshState()
    val scrollState = rememberScrollState()

    val localContext = LocalContext.current

    // Runs on every recomposition, registering this screen's title content with the shared top
    // bar.
    mainScreenBinder.topBarBind(TopBarState(ComposableSingletonsCoinHistoryScreenKt.titleContent))

    // 画面Viewイベント送出
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Fires on each ON_RESUME, not only the first time, so coming back from another screen or
        // from the background logs the view again.
        firebaseEventTracker.value.coinHistoryScreen()
    }

    // 画面表示時に自動で最初の一覧を取得
    LaunchedEffect(Unit) {
        // Reads the store's current value directly instead of the collected state. If the store
        // already holds entries, for example when its ViewModel outlives this composition, no
        // automatic reload happens.
        if (store.observeState().value.pagedList.isEmpty()) {
            CoinHistoryLoader(store, actionCreator).load()
        }
    }

    // Store の状態が更新された際の副作用処理
    LaunchedEffect(coinHistoryState.value.status) {
        // Keyed on status alone, so a new status cancels the previous run and starts a new one,
        // while emissions with the same status do not restart it.
        RefreshStatusEffect(pullRefreshState, mainScreenBinder, localContext, coinHistoryState, refreshing).run()
    }

    // ページングの状態が追加読み込みエラーになった場合のエラー処理
    LaunchedEffect(pagingListState.value) {
        // Keyed on the derived paged state, which is rebuilt on each store state, so this rechecks
        // for a load-more error after every emission.
        LoadMoreErrorEffect(mainScreenBinder, localContext, pagingListState).run()
    }

    // The pull sets the flag before loading, so the content already sees a refresh in progress
    // when the new load starts. A fresh loader is built each time, following the same path as the
    // first automatic load.
    PullToRefreshComponent(
        pullToRefreshState = pullRefreshState,
        onRefresh = {
            refreshing.value = true
            CoinHistoryLoader(store, actionCreator).load()
        },
        content = {
            CoinHistoryContent(
                modifier,
                scrollState,
                store,
                coinHistoryState,
                pagingListState,
                refreshing,
                actionCreator,
            )
        }
    )
}

/**
 * The left column takes all remaining width through its weight, and the right column keeps its
 * natural size after a 36dp gap. Long titles are therefore cut with an ellipsis instead of pushing
 * the coin amount off the row.
 */
@Composable
fun CoinHistoryItem(
    modifier: Modifier = Modifier,
    history: CoinHistoryModel,
) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .padding(CWTheme.dim.space16dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .weight(7f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center
            ) {
                // Only rental entries carry a comic title. When it is shown, the description below
                // gets an 8dp top gap; other types show the description alone with no gap.
                val isRental = history.historyType is CoinHistoryTypeModel.RentalEpisode
                if (isRental) {
                    Text(
                        text = (history.historyType as CoinHistoryTypeModel.RentalEpisode).comicTitle,
                        modifier = Modifier,
                        style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textDescription),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The when covers BuyCoin, GrantedByAdmin and RentalEpisode. Only the rental case
                // inserts a value, the episode title, into its format string.
                Text(
                    modifier = if (isRental) Modifier.padding(top = CWTheme.dim.space8dp) else Modifier,
                    text = when (val historyType = history.historyType) {
                        is CoinHistoryTypeModel.BuyCoin -> stringResource(id = R.string.coin_history_purchase)
                        is CoinHistoryTypeModel.GrantedByAdmin -> stringResource(id = R.string.coin_history_granted_by_admin)
                        is CoinHistoryTypeModel.RentalEpisode -> stringResource(
                            id = R.string.coin_history_rental,
                            historyType.episodeTitle
                        )
                    },
                    style = CWTheme.typography.bodyM.copy(color = CWTheme.colorScheme.textBody),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            Column(
                modifier = Modifier
                    .padding(start = 36.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // コインの画像
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.coin),
                        contentDescription = "コイン",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )

                    // コインの数
                    val (text, color) = if (history.changeCoin >= 0) {
                        "+%,d".format(history.changeCoin) to CWTheme.colorScheme.textCoin
                    } else {
                        "%,d".format(history.changeCoin) to CWTheme.colorScheme.textBody
                    }
                    // Zero and positive changes get an explicit plus sign and the coin colour,
                    // while negatives keep their own minus sign in body colour. %,d adds grouping
                    // in the default locale, for example 1000 becomes "+1,000", -1500 becomes
                    // "-1,500" and 0 becomes "+0".
                    Text(
                        modifier = Modifier,
                        text = text,
                        style = CWTheme.typography.enHeadlineS.copy(color = color),
                    )
                }
                // Year, month and day are passed as separate arguments, so their order and padding
                // are set by the date_format_year_month_day resource.
                Text(
                    modifier = Modifier.padding(top = CWTheme.dim.space4dp),
                    text = stringResource(
                        R.string.date_format_year_month_day,
                        history.date.year,
                        history.date.month,
                        history.date.day
                    ),
                    style = CWTheme.typography.enNoteS.copy(color = CWTheme.colorScheme.textDescription),
                )
            }
        }
    }
}

/**
 * Shows a rental entry of +1000 coins with very long comic and episode titles, to check one-line
 * ellipsis on both text lines across the devices in MultiDevicePreviews.
 */
@MultiDevicePreviews
@Composable
fun CoinHistoryItemPreviewRental() {
    CoinHistoryItem(
        history = CoinHistoryModel.of(
            date = DateTime(2024, 11, 30, 0, 0),
            historyType = CoinHistoryTypeModel.RentalEpisode.of(
                comicTitle = "生贄として捨てられたので、辺境伯家に自分を売ります～いつの間にか聖女と呼ばれ、溺愛されていました～",
                episodeTitle = "生贄として捨てられたので、辺境伯家に自分を売ります～いつの間にか聖女と呼ばれ、溺愛されていました～"
            ),
            changeCoin = 1000
        )
    )
}

/**
 * Uses the same data at double font scale, to check that the enlarged amount and date column still
 * fit beside the truncated titles.
 */
@Preview(fontScale = 2.0f)
@Composable
fun CoinHistoryItemPreviewRentalFontScaleBig() {
    CoinHistoryItem(
        history = CoinHistoryModel.of(
            date = DateTime(2024, 11, 30, 0, 0),
            historyType = CoinHistoryTypeModel.RentalEpisode.of(
                comicTitle = "生贄として捨てられたので、辺境伯家に自分を売ります～いつの間にか聖女と呼ばれ、溺愛されていました～",
                episodeTitle = "生贄として捨てられたので、辺境伯家に自分を売ります～いつの間にか聖女と呼ばれ、溺愛されていました～"
            ),
            changeCoin = 1000
        )
    )
}
