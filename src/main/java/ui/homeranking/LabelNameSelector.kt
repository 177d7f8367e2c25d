package ui.homeranking

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * Stateless object reused as the transform when comma-joining label names.
 */
private data object LabelNameSelector : (ComicLabelTitleModel) -> String {
    override fun invoke(label: ComicLabelTitleModel): String {
        return label.name
    }
}
