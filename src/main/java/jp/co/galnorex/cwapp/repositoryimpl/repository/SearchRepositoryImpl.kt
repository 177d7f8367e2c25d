/*
 * Backs comic search, a saved search-word history and genre and tag sections. Each override
 * switches to Dispatchers.IO, builds a task from the coroutines package with this repository and
 * its arguments, and invokes it with (). searchComics pages by offset and limit, both forwarded
 * unchanged. The only state the repository carries is its public _searchApi and _appDao, which any
 * task handed it can read. withContext rethrows any exception a task raises.
 */
package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.SearchApi
import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.comic.ComicOverviewModel
import jp.co.galnorex.cwapp.repository.SearchRepository
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import app.repository.coroutines.DeleteAllSearchHistory
import app.repository.coroutines.DeleteSearchHistory2
import app.repository.coroutines.FetchTagSectionsTask
import app.repository.coroutines.LoadSearchHistoryTask
import app.repository.coroutines.SaveSearchHistoryTask
import app.repository.coroutines.SearchComicsPageTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * saveHistory, deleteHistory and clearHistory declare no return type, so each returns whatever its
 * task invocation returns. A change to that task's result type therefore changes these public
 * signatures, within what SearchRepository allows. searchComics declares List<ComicOverviewModel>,
 * so its elements are non-null by type.
 */
class SearchRepositoryImpl(
    val _searchApi: SearchApi,
    val _appDao:AppDao
   ): SearchRepository {

    companion object{
        private const val SEARCH_HISTORY_LIMIT_SIZE = 30

    }

    //====================================================================================================//
    // インタフェース実装
    //====================================================================================================//
    //! @名前   キーワードで検索
    //! @機能   指定のキーワードで検索を行う
    //! @引数   String              : キーワード
    //!        Int                  : offset
    //!        Int                  : リミット
    //! @戻り値 List<ComicOverviewModel?> : 見つかったコミックの一覧
    override suspend fun searchComics(query:String, offset: Int, limit: Int) :List<ComicOverviewModel>  = withContext(Dispatchers.IO) { SearchComicsPageTask(this@SearchRepositoryImpl, query, offset, limit)() }

    //! @名前   検索ワード履歴の保存
    //! @機能   検索ワードの履歴を保存する
    //! @引数   履歴を保存したいワード
    override suspend fun saveHistory(word:String)                                        = withContext(Dispatchers.IO) { SaveSearchHistoryTask(this@SearchRepositoryImpl, word)() }

    //! @名前   検索ワード履歴の復元
    //! @機能   検索ワードの履歴を取り出す
    //! @引数   なし
    //! @戻り値 履歴の配列(SearchHistoryModel)
    override suspend fun getHistory()                                                    :List<SearchHistoryModel>  = withContext(Dispatchers.IO) { LoadSearchHistoryTask(this@SearchRepositoryImpl)() }

    //! @名前   検索ワード履歴の削除
    //! @機能   検索ワードの履歴を削除する
    //! @引数   削除する履歴ワード
    override suspend fun deleteHistory(history:SearchHistoryModel)                      = withContext(Dispatchers.IO) { DeleteSearchHistory2(this@SearchRepositoryImpl, history)() }

    //! @名前   検索ワードの履歴をすべて削除
    //! @機能   検索ワードの履歴をすべて削除する
    //! @引数   なし
    override suspend fun clearHistory()                                                  = withContext(Dispatchers.IO) { DeleteAllSearchHistory(this@SearchRepositoryImpl)() }

    //! @名前   ジャンル呼び出し
    //! @機能   ジャンルを呼び出す
    //! @引数   なし
    //! @戻り値 ジャンル・タグのセクションの配列(GenreOrTagSectionModel)
    override suspend fun getGenresOrTag()                                                :List<GenreOrTagSectionModel> = withContext(Dispatchers.IO) { FetchTagSectionsTask(this@SearchRepositoryImpl)() }

}
