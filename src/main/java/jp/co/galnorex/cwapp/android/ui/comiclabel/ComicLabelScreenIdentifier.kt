/*
 * Identifies which comic label a screen shows, either by its ID or by its code.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel

sealed class ComicLabelScreenIdentifier {
    data class ComicLabelId(val comicLabelId: String) : ComicLabelScreenIdentifier()
    data class ComicLabelCode(val comicLabelCode: String) : ComicLabelScreenIdentifier()
}
