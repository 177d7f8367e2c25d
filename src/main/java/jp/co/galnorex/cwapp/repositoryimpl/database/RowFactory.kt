/*
 * Turns two column values into an EpisodeDogEar or an EpisodeSortOrder row, chosen by the kind
 * fixed at construction, and the companion holds one instance for each row type.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeDogEar
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeSortOrder

/**
 * 列の値から EpisodeDogEar / EpisodeSortOrder を生成する
 */
internal class RowFactory(val kind: Int) : Function2<Any?, Any?, Any> {
  override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
    // Converting through Number accepts either an Int or a Long, while a value of any other type
    // fails the cast.
    0 -> EpisodeDogEar(
        p1 as String,
        (p2 as Number).toLong()
        )
    else -> EpisodeSortOrder(
        p1 as String,
        p2 as String
        )
  }
  public companion object {
    public val dogEarFactory: Function2<String, Long, Any> = RowFactory(0)

    public val sortOrderFactory: Function2<String, String, Any> = RowFactory(1)
  }
}
