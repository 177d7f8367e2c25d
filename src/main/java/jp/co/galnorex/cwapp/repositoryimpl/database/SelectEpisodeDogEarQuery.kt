/*
 * Runs a SQLDelight query for the EpisodeDogEar rows of one episodeId, and each row is mapped
 * through the mapper given at construction.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal class SelectEpisodeDogEarQuery<out T : Any>(
  public val driver: SqlDriver,
  public val episodeId: String,
  mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Listeners are keyed by table name, so notifications for EpisodeDogEar reach this query, and
   * removal must use the same key.
   */
  override fun addListener(listener: Listener) {
    driver.addListener("EpisodeDogEar", listener = listener)
  }

  override fun removeListener(listener: Listener) {
    driver.removeListener("EpisodeDogEar", listener = listener)
  }

  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(426900032, """SELECT EpisodeDogEar.* FROM EpisodeDogEar WHERE episodeId = ?""", mapper, 1) {
    bindString(0, episodeId)
  }

  override fun toString(): String = "AppDatabase.sq:selectEpisodeDogEar"
}
