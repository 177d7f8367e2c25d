package jp.co.galnorex.cwapp.model.screen

/**
 * 読了後ダイアログ
 */
enum class AfterReadingType {
    /**
     * 無料の次話
     */
    READ_NEXT,

    /**
     * ここからは続きものです
     */
    FOLLOW,

    /**
     * 完結
     */
    FINISHED,

    /**
     * ゼロ件
     */
    EMPTY,
}
