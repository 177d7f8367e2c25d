/*
 * Maps a comic label to its name, for use as the transform when joining label names.
 */
package ui.homeranking

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal data object LabelNameSelector : (ComicLabelTitleModel) -> String {
    override fun invoke(label: ComicLabelTitleModel): String {
        return label.name
    }
}
