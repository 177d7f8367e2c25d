package jp.co.galnorex.cwapp.model.rental

/**
 * 作品単位のレンタル情報
 */
enum class RentalStatusModel {
    /**
     * 初回無料分の立ち読み可能状態(一度立ち読みを開始したら有効になる)
     */
    FIRST_TIME_FREE,

    /**
     * 初回無料を消費した状態
     */
    FIRST_TIME_EXPIRED,


    /**
     * 先読み
     *
     * 先読み期間中
     */
    PAID_ADVANCE,

    /**
     * 先読み以外の有料レンタル（まとめ買い）
     */
    PAID,
}
