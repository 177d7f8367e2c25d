/*
 * Six screen kinds as plain constants, with no data or behavior attached.
 */
package jp.co.galnorex.cwapp.comiclist

enum class ComicListTypeScreen {
    HOME,
    HOME_ADVERTISED,
    LABEL,
    COMIC_DETAIL,
    SEARCH,
    WEBVIEW,
}
