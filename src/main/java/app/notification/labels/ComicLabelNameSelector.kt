/*
 * Maps a ComicLabel to its name as a function value, and SELECTOR holds one shared instance.
 */
package app.notification.labels

import jp.co.galnorex.cwapp.android.services.notification.model.ComicLabel

class ComicLabelNameSelector : (ComicLabel) -> String {
    override fun invoke(label: ComicLabel): String = label.name

    companion object {
        val SELECTOR = ComicLabelNameSelector()
    }
}
