/*
 * Adapts the SearchHistory constructor into a three-argument function value, passing the arguments
 * in order with the third allowed to be null, and the companion keeps one shared instance.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import jp.co.galnorex.cwapp.repositoryimpl.schema.SearchHistory

internal class SearchHistoryFactory : Function3<Long, String, String?, SearchHistory> {
  override fun invoke(
    p1: Long,
    p2: String,
    p3: String?,
  ): SearchHistory = SearchHistory(
      p1,
      p2,
      p3
      )
  public companion object {
    public val factory: Function3<Long, String, String?, SearchHistory> = SearchHistoryFactory()
  }
}
