package jp.co.galnorex.cwapp.search

/**
 * Chooses which list the search screen shows; the reducer sets it per action.
 */
enum class SearchMode {
    CONTENT,//コンテンツ
    HISTORY,//検索履歴
    SUGGESTION,//サジェスト
}
