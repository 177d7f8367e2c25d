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
import jp.co.galnorex.cwapp.android.components.AppWarningCards
import jp.co.galnorex.cwapp.android.components.PullToRefreshComponent
import jp.co.galnorex.cwapp.android.components.mainscreen.MainScreenBinder
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.CWMainTopAppBar
import jp.co.galnorex.cwapp.android.components.mainscreen.topappbar.TopBarState
import jp.co.galnorex.cwapp.android.components.snackbar.ErrorSnackbarAction
import jp.co.galnorex.cwapp.android.ext.PagedListState
import jp.co.galnorex.cwapp.android.ext.asMessage
import jp.co.galnorex.cwapp.android.ext.toPagedItemsState
import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryActionCreator
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStatus
import jp.co.galnorex.cwapp.coinhistory.CoinHistoryStore
import jp.co.galnorex.cwapp.firebase.AppScreenNames
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.firebase.FirebaseScreenEvent
import jp.co.galnorex.cwapp.model.CoinHistoryModel
import jp.co.galnorex.cwapp.model.CoinHistoryTypeModel
import jp.co.galnorex.cwapp.pagedsource.PagingState
import jp.co.galnorex.cwapp.pagedsource.ext.PagedViewState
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
    // inject returns a Lazy, and the instance is resolved on the first .value access.
    val firebaseEventTracker = KoinJavaComponent.inject<FirebaseEventTracker>(FirebaseEventTracker::class.java)
    val actionCreator = KoinJavaComponent.inject<CoinHistoryActionCreator>(CoinHistoryActionCreator::class.java)

    val coinHistoryState by store.observeState().collectAsState()
    // derivedStateOf reads a plain field here, not Compose state. The remember key on
    // coinHistoryState is what makes the paged state recompute when the store emits.
    val pagingListState = remember(coinHistoryState) { derivedStateOf { coinHistoryState.status.toPagedItemsState() } }

    // This gates the footer load-more effect. It is true while the error snackbar from a failed
    // load is shown.
    var isSnackbarDisplayed by remember { mutableStateOf(false) }

    val pullRefreshState = rememberPullToRefreshState()
    val scrollState = rememberScrollState()

    val localContext = LocalContext.current

    mainScreenBinder.topBarBind(
        TopBarState(
            topContent = {
                CWMainTopAppBar(
                    text = stringResource(R.string.coin_history_top_bar_title),
                )
            }
        )
    )

    // 画面Viewイベント送出
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This runs on every ON_RESUME, so the view event is sent again each time the screen comes
        // back to the foreground, not only on first display.
        firebaseEventTracker.value.track(
            FirebaseScreenEvent.CoinHistoryScreen.View,
            AppScreenNames.COIN_HISTORY_SCREEN
        )
    }

    // 画面表示時に自動で最初の一覧を取得
    LaunchedEffect(Unit) {
        // This reads the store's current value rather than the collected state, so a list the
        // store already holds is not reloaded when this screen is composed again.
        if (store.observeState().value.status.historyList.isEmpty()) {
            actionCreator.value.loadCoinHistory(
                pagingState = PagingState()
            )
        }
    }

    // Store の状態が更新された際の副作用処理
    LaunchedEffect(coinHistoryState.status) {
        when (coinHistoryState.status) {
            is CoinHistoryStatus.Refreshing -> isSnackbarDisplayed = false

            is CoinHistoryStatus.Refreshed -> {
                // This stops the pull indicator once the refreshed data has arrived.
                pullRefreshState.endRefresh()
                isSnackbarDisplayed = false
            }

            is CoinHistoryStatus.LoadMoreError -> {
                val errorMessage = coinHistoryState.failureResult?.asMessage(localContext)
                // While this is true, the footer effect skips loading, so a failed page is not
                // requested again and again behind the error snackbar. Dismissing, closing or
                // refreshing sets it back to false.
                isSnackbarDisplayed = true
                // 既に表示されているスナックバーを閉じて新しいスナックバーを表示
                mainScreenBinder.displaySnackbar(
                    action = {
                        ErrorSnackbarAction(message = errorMessage ?: "エラーメッセージがありません") {
                            isSnackbarDisplayed = false
                        }
                    },
                    onClose = { isSnackbarDisplayed = false }
                ) {
                    mainScreenBinder.closeSnackbar()
                }
            }

            else -> { /* 何もしない */
            }
        }
    }

    // ページングの状態が追加読み込みエラーになった場合のエラー処理
    LaunchedEffect(pagingListState.value) {
        val listState = pagingListState.value
        // Unlike the status effect above, this path leaves isSnackbarDisplayed untouched and its
        // snackbar callbacks do nothing, so it does not pause paging by itself.
        if (listState is PagedListState.Initialized.LoadMoreError) {
            val errorMessage = listState.failureResult?.asMessage(localContext)
            mainScreenBinder.displaySnackbar(
                action = {
                    ErrorSnackbarAction(
                        message = errorMessage ?: "エラーメッセージがありません",
                        onClick = {}
                    )
                },
                onClose = {}
            ) {
                mainScreenBinder.closeSnackbar()
            }
        }
    }

    // A refresh clears the snackbar gate so paging can resume, and forceRefresh asks for a forced
    // reload with otherwise default paging.
    PullToRefreshComponent(
        state = pullRefreshState,
        onRefresh = {
            isSnackbarDisplayed = false
            actionCreator.value.loadCoinHistory(
                PagingState(forceRefresh = true)
            )
        },
        content = {
            when (pagingListState.value.viewState) {
                PagedViewState.EMPTY,
                PagedViewState.FAILED_FIRST_LOAD -> {
                    // verticalScroll makes this card scrollable, so a pull on an empty or failed
                    // screen can still reach PullToRefreshComponent and start a refresh.
                    AppWarningCards(
                        modifier = modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(
                                top = CWTheme.dim.space12dp,
                                end = CWTheme.dim.space16dp,
                                start = CWTheme.dim.space16dp
                            ),
                        isNetworkError = coinHistoryState.hasNetworkError
                    ) {}
                }

                // The spinner appears only for the first page; later pages load while the existing
                // list stays visible.
                PagedViewState.LOADING_FIRST_PAGE -> {
                    Box(
                        modifier = modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                else -> {
                    LazyColumn(modifier = modifier.fillMaxSize()) {
                        items(coinHistoryState.status.historyList) { history ->
                            CoinHistoryItem(history = history)
                            Divider(thickness = 1.dp, color = CWTheme.colorScheme.borderDivider)
                        }
                        // Footer item with no visible content. Its effect starts once the list is
                        // scrolled far enough to compose it, and asks for the page after the
                        // current one. For example, pageIndex 2 requests page 3.
                        item {
                            // 末尾まで表示されたら次のページを読み込む
                            LaunchedEffect(coinHistoryState.status.pageIndex) {
                                // The flag is read only when this effect starts. The effect is
                                // keyed on pageIndex, so setting the flag back to false does not
                                // restart it. The next request waits until pageIndex changes or
                                // this footer item leaves and re-enters composition.
                                if (!isSnackbarDisplayed) {
                                    actionCreator.value.loadCoinHistory(
                                        PagingState(
                                            pageIndex = coinHistoryState.status.pageIndex + 1
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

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
            // This is the only weighted child, so it takes the width left after the coin column is
            // measured. Long titles are cut with an ellipsis instead of pushing the coin count
            // aside.
            Column(
                modifier = Modifier
                    .weight(7f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center
            ) {
                val isRental = history.historyType is CoinHistoryTypeModel.RentalEpisode
                if (isRental) {
                    // The cast holds because isRental checked this same type just above.
                    Text(
                        text = (history.historyType as CoinHistoryTypeModel.RentalEpisode).comicTitle,
                        modifier = Modifier,
                        style = CWTheme.typography.noteS.copy(color = CWTheme.colorScheme.textDescription),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Top padding is added only when the comic title line sits above this one. The
                // when below has no else branch, so a new history type must be handled there
                // before this compiles.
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
                    // Zero counts as a gain and shows "+0" in the coin color. Negative values get
                    // their minus sign from %,d. Digit grouping follows the default locale, e.g.
                    // 1000 → "+1,000" and -1500 → "-1,500".
                    Text(
                        modifier = Modifier,
                        text = text,
                        style = CWTheme.typography.enHeadlineS.copy(color = color),
                    )
                }
                // Year, month and day are passed as separate values, and the string resource lays
                // them out.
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
 * Double font scale with long titles checks that both title lines stay on one line and end in an
 * ellipsis.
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
