package com.google.common.collect

import java.util.Comparator

/**
 * 2つの [Comparator] を連結して比較するための内部クラス。
 **/
class wd(
    val c: Comparator<Any?>?,
    val d: Comparator<Any?>?,
    val b: Int,
) : Comparator<Any?> {
    /**
     * 指定された 2 つのオブジェクトを比較します。
     *
     * b の値によって比較ロジックが変わります:
     * - b = 0: Table.Cell の比較（c で行キー、d で列キーを比較）
     * - b = 1: c で比較し、同値なら d で比較
     * - b = それ以外: c で比較し、同値なら d を引数順を反転して使う
     *
     * @param o1 比較対象の 1番目
     * @param o2 比較対象の 2番目
     * @return 比較結果（負の値、ゼロ、正の値）
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val result = when (b) {
            0 -> {
                // Table.Cell 同士の比較は、行キー→列キーの順で行う。
                val c1 = o1 as com.google.common.collect.Table.Cell<Nothing?, Nothing?, Nothing?>
                // In mode 0 both arguments must be Table.Cell, or these casts throw
                // ClassCastException.
                val c2 = o2 as com.google.common.collect.Table.Cell<Nothing?, Nothing?, Nothing?>
                // In mode 0 a null c or d counts as equal, so that key step is skipped.
                val cmpRow = c?.compare(c1.rowKey, c2.rowKey) ?: 0
                if (cmpRow != 0) cmpRow else (d?.compare(c1.columnKey, c2.columnKey) ?: 0)
            }
            1 -> {
                // 1 番目の比較が一致した場合のみ、2 番目の比較を使う。
                val r1 = c!!.compare(o1, o2)
                if (r1 != 0) r1 else d!!.compare(o1, o2)
            }
            else -> {
                // c -> d の順。
                // d の比較は引数順を反転して扱う（降順）。
                val r1 = c!!.compare(o1, o2)
                if (r1 != 0) r1 else d!!.compare(o2, o1)
            }
        }

        return result
    }
}
