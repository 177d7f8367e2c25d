/*
 * Wraps the SQLDelight queries of AppDatabase for the app's local state: episode view history,
 * preferred categories, search history, per-episode dog-ear pages and per-comic episode sort
 * order. Most methods forward to one statement on appDatabaseQueries and convert between model
 * types and stored columns where needed. Only the preferred-category replacement groups several
 * statements into one transaction. Reads return lists or a nullable single row.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.SearchHistoryModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHistoryModel
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeDogEar
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeHistory
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeSortOrder
import jp.co.galnorex.cwapp.repositoryimpl.schema.SearchHistory

/**
 * キャッシュデータを閲覧履歴に関するデータを扱うためのクラス
 */
class AppDao(
    val _database: AppDatabase,
) {

    /**
     * すべての閲覧履歴を削除する
     */
    fun deleteAllEpisodeHistory() {
        // Removes every history row regardless of age; deleteEpisodeHistoryBeforeTimestamp is the
        // age-limited variant.
        _database.appDatabaseQueries.deleteAllEpisodeHistory()
    }

    /**
     * 指定されたタイムスタンプより前のエピソード履歴を削除する
     *
     * @param timestamp 削除する履歴の基準タイムスタンプ
     */
    fun deleteEpisodeHistoryBeforeTimestamp(timestamp: Long) {
        // The SQL uses createdAt < timestamp, so a row stamped exactly at timestamp survives: with
        // timestamp 1000, a row at 999 is deleted and a row at 1000 is kept.
        _database.appDatabaseQueries.deleteEpisodeHistoryBeforeTimestamp(timestamp)
    }

    /**
     * 指定したタイムスタンプより前のエピソード閲覧履歴を一括で取得する
     *
     * @param timestamp 取得対象の基準となるタイムスタンプ
     * @return 指定したタイムスタンプより前の [EpisodeHistory] のリスト
     */
    fun selectAllEpisodeHistoryBefore(timestamp: Long): List<EpisodeHistory> =
        _database.appDatabaseQueries
            .selectAllEpisodeHistoryBefore(timestamp)
            .executeAsList()

    /**
     * 新しいエピソード履歴を挿入する
     *
     * @param episodeHistory 挿入するエピソードの履歴
     */
    fun insertEpisodeHistory(
        episodeHistory: EpisodeHistoryModel,
    ) {
        // Genre tag ids are flattened into one string by EpisodeHistoryModel.joinGenreTagIds, and
        // the statement is a plain INSERT rather than insert-or-replace.
        _database.appDatabaseQueries.insertEpisodeHistory(
            episodeId = episodeHistory.episodeId,
            comicId = episodeHistory.comicId,
            genreTagIds = EpisodeHistoryModel.joinGenreTagIds(episodeHistory.genreTagIds),
            createdAt = episodeHistory.createdAt,
        )
    }

    /**
     * 好みのカテゴリのリストを取得する
     *
     * @return 好みのカテゴリのリスト
     */
    fun getPreferredCategories(): List<ComicCategoryModel> =
        _database.appDatabaseQueries.selectAllPreferredCategories()
            .executeAsList()
            .mapNotNull { ComicCategoryModel.ofId(it) }


    /**
     * 好みのカテゴリのリストを全て削除する
     */
    fun deleteAllPreferredCategories() {
        _database.appDatabaseQueries.deleteAllPreferredCategories()
    }


    /**
     * 好みのカテゴリのリストを保持する
     *
     * @param categories 好みのカテゴリのリスト
     */
    fun insertOrReplacePreferredCategories(categories: List<ComicCategoryModel>) {
        // The clear and the refill run in one transaction, so an exception part-way rolls back to
        // the previous set; an empty list leaves the table empty.
        _database.transaction {
            deleteAllPreferredCategories()
            categories.forEach {
                // Only the category id is stored; getPreferredCategories maps ids back through
                // ComicCategoryModel.ofId and drops any id for which that yields null.
                _database.appDatabaseQueries.insertOrReplacePreferredCategory(it.id)
            }
        }
    }

    /**
     * 検索履歴の取得
     */
    fun getSearchHistory(): List<SearchHistory> {
        return _database.appDatabaseQueries.selectAllSearchHistory().executeAsList()
    }

    /**
     * 検索履歴の追加/更新（1件）
     *
     * @param word 検索ワード
     */
    fun insertOrReplaceSearchHistory(word: String) {
        // The word is passed twice because the statement binds it once to look up an existing
        // row's id and once as the stored searchWord, so repeating a word keeps its id and
        // refreshes updateDate.
        _database.appDatabaseQueries.insertOrReplaceSearchHistory(word = word, word_ = word)
    }

    /**
     * 検索履歴の削除（1件）
     */
    fun deleteSearchHistory(history: SearchHistoryModel) {
        _database.appDatabaseQueries.deleteSearchHistory(history.id)
    }

    /**
     * 最も古い検索履歴の削除（1件）
     */
    fun deleteOldestSearchHistory() {
        // Removes the single row with the earliest updateDate; on an empty table nothing is
        // deleted.
        _database.appDatabaseQueries.deleteOldestSearchHistory()
    }

    /**
     * 検索履歴の全削除
     */
    fun deleteAllSearchHistory() {
        _database.appDatabaseQueries.deleteAllSearchHistory()
    }

    /**
     * 指定したエピソードのドッグイヤー情報を取得する
     *
     * @param episodeId 対象となるエピソードのID
     * @return 見つかった場合は [EpisodeDogEar]、見つからなかった場合はnull
     */
    fun selectEpisodeDogEar(episodeId: String): EpisodeDogEar? {
        // The query is limited to one row, so firstOrNull yields that row, or null when the
        // episode has no dog-ear.
        return _database.appDatabaseQueries.selectEpisodeDogEar(episodeId).executeAsList().firstOrNull()
    }

    /**
     * エピソードのドッグイヤー情報を保存する（新規作成または更新）
     *
     * @param episodeId エピソードID
     * @param pageIndex 保存するページインデックス
     */
    fun insertOrReplaceEpisodeDogEar(episodeId: String, pageIndex: Long) {
        _database.appDatabaseQueries.insertOrReplaceEpisodeDogEar(
            episodeId = episodeId,
            pageIndex = pageIndex,
        )
    }

    /**
     * エピソードのドッグイヤー情報を削除する
     *
     * @param episodeId エピソードID
     */
    fun deleteEpisodeDogEar(episodeId: String) {
        _database.appDatabaseQueries.deleteEpisodeDogEar(episodeId)
    }

    /**
     * すべてのエピソードドッグイヤー情報を削除する
     */
    fun deleteAllEpisodeDogEar() {
        _database.appDatabaseQueries.deleteAllEpisodeDogEar()
    }

    /**
     * コミックの並び順を取得する
     *
     * @param comicId コミックID
     * @return 並び順（保存されていない場合は null）
     */
    fun getEpisodeSortOrder(comicId: String): EpisodeSortOrder? =
        _database.appDatabaseQueries.selectEpisodeSortOrder(comicId).executeAsOneOrNull()

    /**
     * コミックの並び順を保存または更新する
     *
     * @param comicId コミックID
     * @param sortOrder 並び順の種別
     */
    fun insertOrReplaceEpisodeSortOrder(comicId: String, sortOrder: String) {
        // sortOrder is stored as given without checking; getEpisodeSortOrder reads it back with
        // executeAsOneOrNull, which throws if several rows match one comic.
        _database.appDatabaseQueries.insertOrReplaceEpisodeSortOrder(comicId, sortOrder)
    }


    /**
     * すべてのコミックの並び順情報を削除する
     */
    fun deleteAllEpisodeSortOrder() {
        _database.appDatabaseQueries.deleteAllEpisodeSortOrder()
    }
}
