/*
 * Maps a list index to the content type of the item at that index.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

val LabelAnnouncementItemContentType: (contentType: (Any) -> Any?, items: List<Any>) -> (index: Int) -> Any? = { contentType, items -> {
        contentType(items[it])
    }
}
