/*
 * Runs a SQLDelight query for the EpisodeSortOrder rows of one comicId, and each row is mapped by
 * the mapper passed to the Query base class.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal class SelectEpisodeSortOrderQuery<out T : Any>(
  public val driver: SqlDriver,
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
   * The single placeholder takes comicId at index 0, and the caller's mapper receives the cursor
   * over the result rows.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1540328650, """SELECT EpisodeSortOrder.* FROM EpisodeSortOrder WHERE comicId = ?""", mapper, 1) {
    bindString(0, comicId)
  }

  override fun toString(): String = "AppDatabase.sq:selectEpisodeSortOrder"
}
