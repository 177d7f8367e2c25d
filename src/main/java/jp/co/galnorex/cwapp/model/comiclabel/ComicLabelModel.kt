/*
 * Label contract that exposes only the label ID and extends java.io.Serializable, so every
 * implementation is Serializable too.
 */
package jp.co.galnorex.cwapp.model.comiclabel

import androidx.compose.runtime.Stable
import java.io.Serializable

/**
 * コミックレーベルモデル
 */
@Stable
interface ComicLabelModel: Serializable {
    /**
     * レーベルID
     */
    val labelId: String

    /**
     * of wraps a bare ID in an anonymous object that does not override equals, so two results with
     * the same ID compare unequal.
     */
    companion object {
        /**
         * ComicLabelModelのインスタンスを生成します。
         *
         * @param labelId レーベルID
         * @return ComicLabelModel
         */
        fun of(labelId: String): ComicLabelModel = object : ComicLabelModel {
            override val labelId: String = labelId
        }
    }
}
