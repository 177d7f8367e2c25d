package jp.co.galnorex.cwapp.android.preview.mock

/**
 * Each entry maps one-to-one onto an EpisodeStatusModel in episodeHeadLineModelMock.
 */
enum class EpisodeStatusPreview {
    //レンタル中
    RENTED,

    //無料
    FREE,

    //期間限定無料
    LIMITED_TIME_FREE,

    //初回無料
    FIRST_TIME_FREE_AVAILABLE,

    //有料
    PAID,

    //先行
    PAID_ADVANCE,

    //毎日無料:ボタンタイプ
    DAILY_REWARD_AVAILABLE,

    //毎日無料:動画タイプ
    DAILY_VIDEO_REWARD_AVAILABLE,

    //毎日無料（動画タイプ）/タイマー
    DAILY_VIDEO_REWARD_UNAVAILABLE
}
