/*
 * Adapts the EpisodeHistory constructor into a five-argument function value, and the companion
 * holds one shared instance.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeHistory

internal class EpisodeHistoryFactory : Function5<Long, String, String, String?, Long, EpisodeHistory> {
  /**
   * The arguments go to the constructor in the same order, with no conversion, and the nullable
   * fourth is passed through as is.
   */
  override fun invoke(
    p1: Long,
    p2: String,
    p3: String,
    p4: String?,
    p5: Long,
  ): EpisodeHistory = EpisodeHistory(
      p1,
      p2,
      p3,
      p4,
      p5
      )
  public companion object {
    public val factory: Function5<Long, String, String, String?, Long, EpisodeHistory> =
        EpisodeHistoryFactory()
  }
}
