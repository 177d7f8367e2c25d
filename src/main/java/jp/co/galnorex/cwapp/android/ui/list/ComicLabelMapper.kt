/*
 * Holds stateless function objects for comic-label models: one discards a headline model and
 * returns Unit, the other maps a label to its name.
 */
package jp.co.galnorex.cwapp.android.ui.list

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * comic-label から名前だけを取り出すためのあれこれ
 */
object ComicLabelMapper {
    /**
     * headline 無視版
     */
    object headLineIgnorer : (ComicLabelHeadLineModel) -> Unit {
        override fun invoke(headLine: ComicLabelHeadLineModel) = Unit
    }

    /**
     * 名称抽出版
     */
    object labelNameSelector : (ComicLabelTitleModel) -> String {
        /**
         * Passed as a joinToString transform to build comma-separated label names.
         */
        override fun invoke(label: ComicLabelTitleModel) = label.name
    }
}
