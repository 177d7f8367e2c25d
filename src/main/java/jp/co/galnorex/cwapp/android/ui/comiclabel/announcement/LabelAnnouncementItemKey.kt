/*
 * Turns a per-item key function into an index-based key lookup.
 */
package jp.co.galnorex.cwapp.android.ui.comiclabel.announcement

fun LabelAnnouncementItemKey(key: (Any) -> Any, items: List<Any>): (index: Int) -> Any =  {
    key(items[it])
}
