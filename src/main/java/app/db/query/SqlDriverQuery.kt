/*
 * Runs a fixed SQL string through a SqlDriver with no bound parameters, handing on the caller's
 * cursor mapper. toString gives fileName:label, which SingleRowQueryResult puts in its error
 * message.
 */
package app.db.query

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal class SqlDriverQuery<T : Any>(
  private val queryId: Int,
  private val driver: SqlDriver,
  private val fileName: String,
  private val label: String,
  private val sql: String,
  mapper: (SqlCursor) -> T
) :
  ExecutableQuery<T>(mapper) {

  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
    val qval = driver.executeQuery(queryId, sql, mapper, 0, null)
    return qval
  }

  override fun toString(): String = "$fileName:$label"

}
