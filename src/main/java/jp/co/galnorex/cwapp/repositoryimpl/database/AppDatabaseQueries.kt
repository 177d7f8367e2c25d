/*
 * Holds the SQL for the EpisodeHistory, PreferredCategories, SearchHistory, EpisodeDogEar and
 * EpisodeSortOrder tables and runs it on the given SqlDriver. Reads return SQLDelight Query
 * objects that map cursor columns by position, either into a caller's mapper or into the matching
 * row class. Parameterised reads use private inner Query subclasses that bind their argument at
 * execution time and listen on their table. Each write executes its statement and then calls
 * notifyQueries with the affected table name, so listeners registered under that name are told to
 * re-query.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeDogEar
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeHistory
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeSortOrder
import jp.co.galnorex.cwapp.repositoryimpl.schema.SearchHistory

class AppDatabaseQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Columns are read in table order; only genreTagIds (index 3) may be null, and the others are
     * asserted non-null with !!.
     */
    public fun <T : Any> selectAllEpisodeHistoryBefore(timestamp: Long, mapper: (id: Long, episodeId: String, comicId: String, genreTagIds: String?, createdAt: Long) -> T): Query<T> = SelectAllEpisodeHistoryBeforeQuery(timestamp) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getLong(4)!!
      )
    }

    /**
     * Default form that builds EpisodeHistory rows through the constructor reference, in the same
     * column order as the mapper.
     */
    public fun selectAllEpisodeHistoryBefore(timestamp: Long): Query<EpisodeHistory> = selectAllEpisodeHistoryBefore(timestamp, ::EpisodeHistory)

    /**
     * Returns the first column of each row as a non-null String; the rows come in no stated order.
     */
    public fun selectAllPreferredCategories(): Query<String> = Query(-1_218_497_903, arrayOf("PreferredCategories"), driver, "AppDatabase.sq", "selectAllPreferredCategories", "SELECT PreferredCategories.* FROM PreferredCategories") { cursor ->
      cursor.getString(0)!!
    }

    /**
     * updateDate is the text that datetime('now') writes, in the form YYYY-MM-DD HH:MM:SS, so DESC
     * ordering as text puts the most recently searched word first.
     */
    public fun <T : Any> selectAllSearchHistory(mapper: (id: Long, searchWord: String, updateDate: String) -> T): Query<T> = Query(1_308_572_128, arrayOf("SearchHistory"), driver, "AppDatabase.sq", "selectAllSearchHistory", "SELECT SearchHistory.* FROM SearchHistory ORDER BY updateDate DESC") { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!
      )
    }

    public fun selectAllSearchHistory(): Query<SearchHistory> = selectAllSearchHistory { id, searchWord, updateDate ->
      SearchHistory(
        id,
        searchWord,
        updateDate
      )
    }

    public fun <T : Any> selectEpisodeDogEar(episodeId: String, mapper: (episodeId: String, pageIndex: Long) -> T): Query<T> = SelectEpisodeDogEarQuery(episodeId) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getLong(1)!!
      )
    }

    public fun selectEpisodeDogEar(episodeId: String): Query<EpisodeDogEar> = selectEpisodeDogEar(episodeId, ::EpisodeDogEar)

    public fun <T : Any> selectEpisodeSortOrder(comicId: String, mapper: (comicId: String, sortOrder: String) -> T): Query<T> = SelectEpisodeSortOrderQuery(comicId) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!
      )
    }

    public fun selectEpisodeSortOrder(comicId: String): Query<EpisodeSortOrder> = selectEpisodeSortOrder(comicId, ::EpisodeSortOrder)

    /**
     * Each deleteAll method empties exactly one table and emits only that table's name, so queries
     * on other tables are not re-run.
     */
    public fun deleteAllEpisodeDogEar() {
      driver.execute(-1_221_651_176, """DELETE FROM EpisodeDogEar""", 0)
      notifyQueries(-1_221_651_176) { emit ->
        emit("EpisodeDogEar")
      }
    }

    public fun deleteAllEpisodeHistory() {
      driver.execute(-120_712_266, """DELETE FROM EpisodeHistory""", 0)
      notifyQueries(-120_712_266) { emit ->
        emit("EpisodeHistory")
      }
    }

    public fun deleteAllEpisodeSortOrder() {
      driver.execute(-1_792_646_414, """DELETE FROM EpisodeSortOrder""", 0)
      notifyQueries(-1_792_646_414) { emit ->
        emit("EpisodeSortOrder")
      }
    }

    public fun deleteAllPreferredCategories() {
      driver.execute(-28_162_560, """DELETE FROM PreferredCategories""", 0)
      notifyQueries(-28_162_560) { emit ->
        emit("PreferredCategories")
      }
    }

    public fun deleteAllSearchHistory() {
      driver.execute(-1_075_491_697, """DELETE FROM SearchHistory""", 0)
      notifyQueries(-1_075_491_697) { emit ->
        emit("SearchHistory")
      }
    }

    public fun deleteEpisodeDogEar(episodeId: String) {
      driver.execute(-938_902_031, """DELETE FROM EpisodeDogEar WHERE episodeId = ?""", 1) {
        bindString(0, episodeId)
      }
      notifyQueries(-938_902_031) { emit ->
        emit("EpisodeDogEar")
      }
    }

    public fun deleteEpisodeHistoryBeforeTimestamp(timestamp: Long) {
      // Strict less-than: rows whose createdAt equals the bound timestamp are kept.
      driver.execute(276_734_106, """DELETE FROM EpisodeHistory WHERE createdAt < ?""", 1) {
        bindLong(0, timestamp)
      }
      notifyQueries(276_734_106) { emit ->
        emit("EpisodeHistory")
      }
    }

    public fun deleteOldestSearchHistory() {
      // The subquery picks the one id with the smallest updateDate, and the outer DELETE removes
      // it, so at most one row goes per call.
      driver.execute(2_110_382_249, """DELETE FROM SearchHistory WHERE  id IN (SELECT id FROM SearchHistory ORDER BY updateDate ASC LIMIT 1)""", 0)
      notifyQueries(2_110_382_249) { emit ->
        emit("SearchHistory")
      }
    }

    public fun deleteSearchHistory(id: Long) {
      // Matches by row id only, not by searchWord.
      driver.execute(-792_742_552, """DELETE FROM SearchHistory WHERE id == ?""", 1) {
        bindLong(0, id)
      }
      notifyQueries(-792_742_552) { emit ->
        emit("SearchHistory")
      }
    }

    public fun insertEpisodeHistory(
      episodeId: String,
      comicId: String,
      genreTagIds: String?,
      createdAt: Long,
    ) {
      // The null first value leaves the id column to the database; listeners are notified only
      // after the transaction block has finished.
      transaction {
        driver.execute(-1_154_265_692, """INSERT INTO EpisodeHistory VALUES(null, ?, ?, ?, ?)""", 4) {
          bindString(0, episodeId)
          bindString(1, comicId)
          bindString(2, genreTagIds)
          bindLong(3, createdAt)
        }
      }
      notifyQueries(-1_524_886_901) { emit ->
        emit("EpisodeHistory")
      }
    }

    public fun insertOrReplaceEpisodeDogEar(episodeId: String, pageIndex: Long) {
      // With INSERT OR REPLACE, a row that conflicts on a unique key is deleted and this row is
      // written instead of the statement failing.
      driver.execute(-1_158_149_898, """INSERT OR REPLACE INTO EpisodeDogEar(episodeId, pageIndex) VALUES(?, ?)""", 2) {
        bindString(0, episodeId)
        bindLong(1, pageIndex)
      }
      notifyQueries(-1_158_149_898) { emit ->
        emit("EpisodeDogEar")
      }
    }

    public fun insertOrReplaceEpisodeSortOrder(comicId: String, sortOrder: String) {
      driver.execute(188_316_244, """INSERT OR REPLACE INTO EpisodeSortOrder(comicId, sortOrder) VALUES(?, ?)""", 2) {
        bindString(0, comicId)
        bindString(1, sortOrder)
      }
      notifyQueries(188_316_244) { emit ->
        emit("EpisodeSortOrder")
      }
    }

    public fun insertOrReplacePreferredCategory(categoryId: String) {
      driver.execute(1_847_868_096, """INSERT OR REPLACE INTO PreferredCategories(categoryId) VALUES(?)""", 1) {
        bindString(0, categoryId)
      }
      notifyQueries(1_847_868_096) { emit ->
        emit("PreferredCategories")
      }
    }

    public fun insertOrReplaceSearchHistory(word: String, word_: String) {
      transaction {
        // Example: if "cat" is stored with id 3, the subquery returns 3 and row 3 is replaced with
        // a fresh updateDate, which moves it to the top of selectAllSearchHistory. A new word
        // makes the subquery yield NULL for id.
        driver.execute(-2_111_375_044, """INSERT OR REPLACE INTO SearchHistory VALUES ((SELECT id FROM SearchHistory WHERE searchWord = ?), ?, datetime('now'))""", 2) {
          bindString(0, word)
          bindString(1, word_)
        }
      }
      notifyQueries(-1_011_990_419) { emit ->
        emit("SearchHistory")
      }
    }

    /**
     * Keeps the timestamp, so each execute, including re-runs after a notification, binds the same
     * cutoff; the listener key EpisodeHistory matches the name that inserts and deletes on that
     * table emit.
     */
    private inner class SelectAllEpisodeHistoryBeforeQuery<out T : Any>(
      public val timestamp: Long,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      override fun addListener(listener: Listener) {
        driver.addListener("EpisodeHistory", listener = listener)
      }

      override fun removeListener(listener: Listener) {
        driver.removeListener("EpisodeHistory", listener = listener)
      }

      /**
       * Returns the newest rows first, all strictly before the cutoff.
       */
      override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(928_105_572, """SELECT EpisodeHistory.* FROM EpisodeHistory WHERE createdAt < ? ORDER BY createdAt DESC""", mapper, 1) {
        bindLong(0, timestamp)
      }

      override fun toString(): String = "AppDatabase.sq:selectAllEpisodeHistoryBefore"
    }

    private inner class SelectEpisodeDogEarQuery<out T : Any>(
      public val episodeId: String,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      override fun addListener(listener: Listener) {
        driver.addListener("EpisodeDogEar", listener = listener)
      }

      override fun removeListener(listener: Listener) {
        driver.removeListener("EpisodeDogEar", listener = listener)
      }

      /**
       * LIMIT 1 caps the result at one row per episode id.
       */
      override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-560_625_972, """SELECT * FROM EpisodeDogEar WHERE episodeId = ? LIMIT 1""", mapper, 1) {
        bindString(0, episodeId)
      }

      override fun toString(): String = "AppDatabase.sq:selectEpisodeDogEar"
    }

    private inner class SelectEpisodeSortOrderQuery<out T : Any>(
      public val comicId: String,
      mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
      override fun addListener(listener: Listener) {
        driver.addListener("EpisodeSortOrder", listener = listener)
      }

      override fun removeListener(listener: Listener) {
        driver.removeListener("EpisodeSortOrder", listener = listener)
      }

      /**
       * There is no LIMIT here, so executeAsOneOrNull throws when more than one row has this
       * comicId.
       */
      override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_680_794_504, """SELECT * FROM EpisodeSortOrder WHERE comicId = ?""", mapper, 1) {
        bindString(0, comicId)
      }

      override fun toString(): String = "AppDatabase.sq:selectEpisodeSortOrder"
    }
}
