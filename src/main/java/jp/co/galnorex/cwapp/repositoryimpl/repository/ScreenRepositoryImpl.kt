package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.ScreensApi
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.SearchScreenModel
import jp.co.galnorex.cwapp.model.comic.ComicModel
import jp.co.galnorex.cwapp.model.episode.EpisodeModel
import jp.co.galnorex.cwapp.model.screen.ComicDetailScreenModel
import jp.co.galnorex.cwapp.model.screen.ComicLabelScreenModel
import jp.co.galnorex.cwapp.model.screen.EpisodesScreenModel
import jp.co.galnorex.cwapp.model.screen.HomeScreenModel
import jp.co.galnorex.cwapp.model.screen.ViewerScreenModel
import jp.co.galnorex.cwapp.repository.ScreenRepository
import app.repository.coroutines.FetchComicDetailScreenTask
import app.repository.coroutines.FetchEpisodesScreenTask
import app.repository.coroutines.fetchHomeScreen
import app.repository.coroutines.fetchLabelCodeScreen
import app.repository.coroutines.fetchLabelScreen
import app.repository.coroutines.FetchSearchScreen
import app.repository.coroutines.FetchViewerScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method switches to Dispatchers.IO and builds a new task from this repository and its
 * arguments. The only state held is _screensApi and nothing is cached, so repeating a call always
 * runs a fresh task. All return types are non-null, so a failed fetch can reach callers only as an
 * exception rethrown by withContext.
 */
class ScreenRepositoryImpl(
    val _screensApi: ScreensApi,
): ScreenRepository {

    //====================================================================================================//
    // API利用
    //====================================================================================================//
    //! @名前   ホーム画面取得
    //! @機能   ホーム画面のデータを取得する
    //! @引数   ComicCategoryModel  : カテゴリ
    //! @戻り値 HomeScreenModel     : ホーム画面モデル
    override suspend fun getHomeScreenModel(categories: List<ComicCategoryModel>)        :HomeScreenModel        = withContext(Dispatchers.IO) { fetchHomeScreen(categories) }

    //! @名前   コミック詳細画面取得
    //! @機能   コミック詳細画面のデータを取得する
    //! @引数   ComicModel                 : コミック
    //! @戻り値 ComicDetailScreenModel     : コミック詳細画面
    override suspend fun getComicDetailScreenModel(comic: ComicModel)                   :ComicDetailScreenModel = withContext(Dispatchers.IO) { FetchComicDetailScreenTask().run(this@ScreenRepositoryImpl, comic) }

    //! @名前   エピソード一覧画面取得
    //! @機能   エピソード一覧画面のデータを取得する
    //! @引数   ComicModel                 : コミック
    //! @戻り値 EpisodesScreenModel        : エピソード一覧画面
    override suspend fun getEpisodesScreenModel(comic: ComicModel)                      :EpisodesScreenModel    = withContext(Dispatchers.IO) { FetchEpisodesScreenTask().run(this@ScreenRepositoryImpl, comic) }

    //! @名前   ラベル画面取得(コード)
    //! @機能   ラベル画面をコードから取得する
    //! @引数   labelCode             : ラベルコード
    //! @戻り値 ComicLabelScreenModel : ラベルモデル
    override suspend fun getLabelScreenModelWithCode(labelCode: String)                 :ComicLabelScreenModel  = withContext(Dispatchers.IO) { fetchLabelCodeScreen(labelCode) }

    //! @名前   ラベル画面取得(ID)
    //! @機能   ラベル画面をIDから取得する
    //! @引数   labelId               : ラベルID
    //! @戻り値 ComicLabelScreenModel : ラベルモデル
    override suspend fun getLabelScreenModelWithId(labelId: String)                     :ComicLabelScreenModel  = withContext(Dispatchers.IO) { fetchLabelScreen(labelId) }

    //! @名前   おすすめ検索画面の取得
    //! @機能   おすすめ検索画面のデータを取得する
    //! @引数   なし
    //! @戻り値 おすすめ検索画面呼び出し結果(SearchScreenModel)
    override suspend fun getSearchScreenModel()                                         :SearchScreenModel      = withContext(Dispatchers.IO) { FetchSearchScreen(this@ScreenRepositoryImpl)() }

    //! @名前   ビューワー画面取得
    //! @機能   ビューワー画面を取得する
    //! @引数   ComicModel                 : コミック
    //!        EpisodeModel               : エピソード
    //! @戻り値 ViewerScreenModel          : ビューワー画面
    override suspend fun getViewerScreenModel(comic: ComicModel, episode:EpisodeModel)  :ViewerScreenModel      = withContext(Dispatchers.IO) { FetchViewerScreen(this@ScreenRepositoryImpl, comic, episode)() }
}
