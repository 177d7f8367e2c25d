/*
 * Holds a label's full display data (name, cover thumbnail, icon and catch phrase) as a
 * ComicLabelModel that can only be built through of.
 */
package jp.co.galnorex.cwapp.model.comiclabel

class ComicLabelDetailModel private constructor(
    override val labelId: String,
    val labelName: String,
    val coverThumbnail: String,
    val icon: String,
    val catchPhrase: String,
) : ComicLabelModel {
    companion object {
        /**
         * Maps each argument to the field of the same name without checks, so empty strings are
         * stored as given.
         */
        fun of(
            labelId: String,
            labelName: String,
            coverThumbnail: String,
            icon: String,
            catchPhrase: String,
        ): ComicLabelDetailModel = ComicLabelDetailModel(
            labelId = labelId,
            labelName = labelName,
            coverThumbnail = coverThumbnail,
            icon = icon,
            catchPhrase = catchPhrase,
        )
    }
}
