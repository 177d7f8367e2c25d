/*
 * Collects every row of a SqlCursor into a list by running the query's mapper on each row until
 * next() reports false. A cursor with no rows gives an empty list.
 */
package app.db.query

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class ListQueryResult<T : Any>(
  private val query: ExecutableQuery<T>
) :
  Function1<SqlCursor, QueryResult<List<T>>> {

  override fun invoke(cursor: SqlCursor): QueryResult.Value<List<T>> {
    val retlist = ArrayList<T>()
    while (cursor.next().value) {
      retlist.add(query.mapper(cursor))
    }
    return QueryResult.Value(retlist)
  }

}
