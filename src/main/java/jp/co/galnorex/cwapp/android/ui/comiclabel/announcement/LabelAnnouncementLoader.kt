/*
 * Loads announcements for one comic label. It builds a load action with the lazily resolved
 * creator and dispatches it to the store, suspending until dispatch returns.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementActionCreator
import jp.co.galnorex.cwapp.comiclabelannouncement.ComicLabelAnnouncementStore
import kotlin.Lazy

class LabelAnnouncementLoader(private val store: ComicLabelAnnouncementStore, private val comicLabelId: String, private val actionCreator: Lazy<ComicLabelAnnouncementActionCreator>) {

    suspend operator fun invoke() {
        store.dispatch(actionCreator.value.load(comicLabelId))
    }
}
