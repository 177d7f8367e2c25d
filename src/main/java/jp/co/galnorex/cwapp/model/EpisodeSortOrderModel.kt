package jp.co.galnorex.cwapp.model

/**
 * エピソードの並び順
 */
enum class EpisodeSortOrderModel(val queryParameter: String) {
    /** 昇順 */
    ASC("asc"),
    /** 降順 */
    DESC("desc"),
}
