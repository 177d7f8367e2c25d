/*
 * Ascending or descending sort direction, each with its query-parameter string.
 */
package jp.co.galnorex.cwapp.model

enum class ComicsSortOrder(val queryParameter: String) {
    ASC("asc"),
    DESC("desc")
}
