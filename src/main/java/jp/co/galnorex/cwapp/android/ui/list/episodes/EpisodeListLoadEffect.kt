package jp.co.galnorex.cwapp.android.ui.list.episodes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import jp.co.galnorex.cwapp.episodes.list.EpisodeListActionCreator
import jp.co.galnorex.cwapp.episodes.list.EpisodeListStore
import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel

/**
 * スキップしない場合に、Store を通してあるページ分のデータのロードを非同期で開始するための Effect
 *
 * @param skipInitialLoad ロードをスキップするかどうかのフラグ
 * @param store Store
 * @param seriesId 対象の作品 ID
 * @param pageModel 該当データを取得するページ範囲の情報
 * @param actionCreator Action への変換器
 */
@Composable
internal fun EpisodeListLoadEffect(
    skipInitialLoad: Boolean,
    store: EpisodeListStore,
    seriesId: String,
    pageModel: EpisodesPageModel,
    actionCreator: Lazy<EpisodeListActionCreator>,
) {
    // Restarts, and so reloads, whenever any key changes, such as a new pageModel for the same
    // series.
    LaunchedEffect(skipInitialLoad, store, seriesId, pageModel, actionCreator) {
        if (!skipInitialLoad) {
            // The action creator is only resolved when a load is dispatched.
            store.dispatch(actionCreator.value.load(seriesId, pageModel.apiOffset))
        }
    }
}
