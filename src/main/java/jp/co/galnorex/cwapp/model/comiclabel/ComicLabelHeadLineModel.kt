/*
 * Light label entry with an ID, name and thumbnail that can be used wherever a ComicLabelModel is
 * expected.
 */
package jp.co.galnorex.cwapp.model.comiclabel

class ComicLabelHeadLineModel private constructor(
    override val labelId: String,
    val labelName: String,
    val thumbnail: String,
) : ComicLabelModel {
    companion object {
        fun of(
            labelId: String,
            labelName: String,
            thumbnail: String,
        ): ComicLabelHeadLineModel {
            // Copies the arguments unchanged; nothing is validated.
            return ComicLabelHeadLineModel(
                labelId = labelId,
                labelName = labelName,
                thumbnail = thumbnail,
            )
        }
    }
}
