/*
 * Label ID plus display name, marked for kotlinx.serialization and also java.io.Serializable
 * through ComicLabelModel.
 */
package jp.co.galnorex.cwapp.model.comiclabel

import kotlinx.serialization.Serializable

/**
 * コミックレーベルのタイトルモデルを表すクラス
 * @property labelId レーベルID
 * @property name レーベル名
 */
@Serializable
class ComicLabelTitleModel private constructor(
    override val labelId: String,
    val name: String,
) : ComicLabelModel {

    companion object {
        fun of(labelId: String, name: String): ComicLabelTitleModel {
            // Stores both values unchanged, and the private constructor makes this the only way to
            // build one in code.
            return ComicLabelTitleModel(
                labelId = labelId,
                name = name,
            )
        }
    }
}
