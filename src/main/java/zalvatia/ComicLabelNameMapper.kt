/*
 * Turns a comic label into its name as a function object, with one shared instance kept for reuse.
 */
package zalvatia

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/**
 * ComicLabelTitleModelのnameを取得するロジックです
 */
class ComicLabelNameMapper : (ComicLabelTitleModel) -> String {
    override fun invoke(label: ComicLabelTitleModel): String {
        return label.name
    }
    
    companion object {
        val NAME_MAPPER = ComicLabelNameMapper()
    }
}
