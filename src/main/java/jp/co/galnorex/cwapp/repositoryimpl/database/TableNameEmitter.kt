/*
 * Maps an integer kind to one behaviour: kinds 0 through 13 pass a single table name to a
 * callback, and any other kind reads a string from a cursor. The companion exposes one instance
 * per kind, typed either as a callback consumer or as a cursor mapper. Several kinds share the
 * same table.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import app.cash.sqldelight.db.SqlCursor

/**
 * emit にテーブル名を渡す関数群。kind 14 のみカーソルの先頭列を文字列で返す。
 */
internal class TableNameEmitter(val kind: Int) : (Any?) -> Any? {
  /**
   * For kinds 0 to 13 the result is the Unit from emitTableNames. Because of erasure, the cast
   * only checks that the argument is a Function1. Every other kind, negatives included, treats the
   * argument as a cursor, and the !! throws if its first column is NULL.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> emitTableNames(p1 as Function1<String, Unit>)
    1 -> emitTableNames(p1 as Function1<String, Unit>)
    2 -> emitTableNames(p1 as Function1<String, Unit>)
    3 -> emitTableNames(p1 as Function1<String, Unit>)
    4 -> emitTableNames(p1 as Function1<String, Unit>)
    5 -> emitTableNames(p1 as Function1<String, Unit>)
    6 -> emitTableNames(p1 as Function1<String, Unit>)
    7 -> emitTableNames(p1 as Function1<String, Unit>)
    8 -> emitTableNames(p1 as Function1<String, Unit>)
    9 -> emitTableNames(p1 as Function1<String, Unit>)
    10 -> emitTableNames(p1 as Function1<String, Unit>)
    11 -> emitTableNames(p1 as Function1<String, Unit>)
    12 -> emitTableNames(p1 as Function1<String, Unit>)
    13 -> emitTableNames(p1 as Function1<String, Unit>)
    else -> (p1 as SqlCursor).getString(0)!!
  }

  /**
   * Emits exactly one name per call. Kinds 0, 5 and 10 give EpisodeDogEar, 1, 6 and 9 give
   * EpisodeHistory, 2 and 11 give EpisodeSortOrder, and 3 and 12 give PreferredCategories. Every
   * other kind, for example 13 or 14, gives SearchHistory.
   */
  fun emitTableNames(emit: (String) -> Unit) {
    when (kind) {
      0 -> emit("EpisodeDogEar")
      1 -> emit("EpisodeHistory")
      2 -> emit("EpisodeSortOrder")
      3 -> emit("PreferredCategories")
      4 -> emit("SearchHistory")
      5 -> emit("EpisodeDogEar")
      6 -> emit("EpisodeHistory")
      7 -> emit("SearchHistory")
      8 -> emit("SearchHistory")
      9 -> emit("EpisodeHistory")
      10 -> emit("EpisodeDogEar")
      11 -> emit("EpisodeSortOrder")
      12 -> emit("PreferredCategories")
      else -> emit("SearchHistory")
    }
  }
  /**
   * These typings rely on function parameter variance: an instance accepting Any? can stand in for
   * both the callback consumers and the cursor mapper.
   */
  public companion object {
    public val dogEarEmitter: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(0)

    public val historyEmitter: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(1)

    public val sortOrderEmitter: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(2)

    public val preferredCategoriesEmitter: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(3)

    public val searchHistoryEmitter: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(4)

    public val dogEarEmitterAlt: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(5)

    public val historyEmitterAlt: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(6)

    public val searchHistoryEmitterAlt: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(7)

    public val searchHistoryEmitterBeta: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(8)

    public val historyEmitterBeta: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(9)

    public val dogEarEmitterBeta: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(10)

    public val sortOrderEmitterBeta: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(11)

    public val preferredCategoriesEmitterBeta: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(12)

    public val fallbackEmitter: Function1<Function1<String, Unit>, Any?> = TableNameEmitter(13)

    /**
     * Kind 14 takes the cursor branch and returns the first column of the current row as a String.
     */
    public val defaultEmitter: Function1<SqlCursor, Any?> = TableNameEmitter(14)
  }
}
