/*
 * Runs as a transaction body that inserts one EpisodeHistory row from the four values captured at
 * construction.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlDriver

internal class InsertEpisodeHistoryTransaction(
  public val driver: SqlDriver,
  public val episodeId: String,
  public val comicId: String,
  public val genreTagIds: String?,
  public val createdAt: Long,
) : Function1<TransactionWithoutReturn, Unit> {
  override fun invoke(txn: TransactionWithoutReturn) {
    // Bind indexes are zero-based and match the four placeholders in order, and a null genreTagIds
    // binds SQL NULL.
    driver.execute(-832460932, """INSERT INTO EpisodeHistory(episodeId, comicId, genreTagIds, createdAt) VALUES(?, ?, ?, ?)""", 4) {
      bindString(0, episodeId)
      bindString(1, comicId)
      bindString(2, genreTagIds)
      bindLong(3, createdAt)
    }
  }
}
