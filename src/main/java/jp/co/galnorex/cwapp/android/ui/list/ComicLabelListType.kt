/*
 * Names the two modes for listing comic labels.
 */
package jp.co.galnorex.cwapp.android.ui.list

enum class ComicLabelListType {
    COMIC_LABEL_LIST,
    SEARCH_BY_COMIC_LABEL
}
