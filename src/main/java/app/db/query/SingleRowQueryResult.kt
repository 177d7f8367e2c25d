/*
 * Expects at most one row. No row gives a null value and a single row is mapped with the query's
 * mapper. A second row throws IllegalStateException naming the query.
 */
package app.db.query

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class SingleRowQueryResult<T : Any>(
  private val query: ExecutableQuery<T>
) :
  Function1<SqlCursor, QueryResult<T?>> {

  override fun invoke(cursor: SqlCursor): QueryResult<T?> {
    if (!cursor.next().value)
      return QueryResult.Value(null)

    val retval = query.mapper(cursor)

    if (cursor.next().value)
      throw IllegalStateException(
        "ResultSet returned more than 1 row for $query"
      )

    return QueryResult.Value(retval)
  }

}
