package jp.co.galnorex.cwapp.android.ui.ranking

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.components.list.BasicGenreRankingComics
import jp.co.galnorex.cwapp.model.RankingCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.ranking.list.RankingListActionCreator
import jp.co.galnorex.cwapp.ranking.list.RankingListStore
import jp.co.galnorex.cwapp.redux.Status
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * ジャンルランキング画面
 * @param onRefreshFinished refresh が終わった時に呼ばれる関数
 */
@Composable
internal fun GenreRankingPage(
    modifier: Modifier = Modifier,
    category: RankingCategoryModel,
    onClicked: (overview: ComicOverviewModel) -> Unit,
    refreshing: Boolean,
    onRefreshFinished: () -> Unit,
    store: RankingListStore = koinViewModel(key = category.rawValue),
) {
    val state by store.observeState().collectAsState()
    // Rebuilt whenever a new state is emitted, and yields that state's comic list for the list
    // component.
    val comics: ImmutableList<ComicOverviewModel> by remember(state) {
        derivedStateOf {
            state.comics
        }
    }
    val actionCreator by KoinJavaComponent.inject<RankingListActionCreator>(RankingListActionCreator::class.java)

    // category が変わった時、まだ読み込んでいなければデータを読み込む
    LaunchedEffect(category) {
        // The store is keyed by category.rawValue, so returning to a category whose store still
        // holds comics skips the reload.
        if (state.comics.isEmpty()) {
            actionCreator.load(store, category, refreshing = false)
        }
    }

    // 読み込み状態が変わったらリフレッシュ完了を通知する
    LaunchedEffect(state.status) {
        // A refresh only counts as finished once the first page is loaded with no next page, or on
        // error. Other statuses keep it running.
        when (state.status) {
            Status.LOADED_1_PAGE ->
                if (!state.hasNext) {
                    onRefreshFinished()
                }
            Status.ERROR ->
                onRefreshFinished()
            else -> {}
        }
    }

    // refreshing が true になったら再読み込みする
    LaunchedEffect(refreshing) {
        // This runs only when refreshing changes. The caller must set it back to false (via
        // onRefreshFinished) before another true can trigger a reload.
        if (refreshing) {
            actionCreator.load(store, category, refreshing = true)
        }
    }

    // The list's own refresh callback loads with refreshing = false, unlike the reload started by
    // the refreshing flag.
    BasicGenreRankingComics(
        modifier = modifier.fillMaxSize(),
        refresh = {
            actionCreator.load(store, category, refreshing = false)
        },
        refreshing = refreshing,
        comics = comics,
        status = state.status,
        onClicked = onClicked,
    )
}
