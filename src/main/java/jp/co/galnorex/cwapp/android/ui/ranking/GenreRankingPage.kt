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
import app.ranking.GenreRankingInitialLoadEffect
import app.ranking.GenreRankingLoadEffect
import app.ranking.GenreRankingLoadedEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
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
    val stateHolder = store.observeState().collectAsState()
    val state by stateHolder
    // Rebuilt whenever a new state is emitted, and yields that state's comic list for the list
    // component.
    val comics: ImmutableList<ComicOverviewModel> by remember(state) {
        derivedStateOf {
            state.pagedList.toImmutableList()
        }
    }
    val actionCreator = KoinJavaComponent.inject<RankingListActionCreator>(RankingListActionCreator::class.java)

    // category が変わった時、まだ読み込んでいなければデータを読み込む
    LaunchedEffect(category) {
        // The store is keyed by category.rawValue, so returning to a category whose store has
        // already loaded skips the reload.
        GenreRankingLoadEffect(store, category, stateHolder, actionCreator)
    }

    // 読み込み状態が変わったらリフレッシュ完了を通知する
    LaunchedEffect(state.status) {
        // A refresh counts as finished once the load succeeds or fails.
        GenreRankingLoadedEffect(onRefreshFinished, stateHolder)
    }

    // refreshing が true になったら再読み込みする
    LaunchedEffect(refreshing) {
        // This runs only when refreshing changes. The caller must set it back to false (via
        // onRefreshFinished) before another true can trigger a reload.
        GenreRankingInitialLoadEffect(refreshing, store, category, actionCreator)
    }

    // The error view's retry loads the first page again.
    BasicGenreRankingComics(
        modifier = modifier.fillMaxSize(),
        onError = {
            store.dispatch(actionCreator.value.load(category))
        },
        isReloading = refreshing,
        comics = comics,
        status = state.status,
        onComicClicked = onClicked,
    )
}
