package jp.co.galnorex.cwapp.billing.ext

/**
 * Lists the failure kinds a billing response code can map to, each flagged with enableRetry;
 * NOT_DEFINE covers codes outside the mapped set and is not retryable.
 */
enum class BillingError(val enableRetry: Boolean) {
    SERVICE_TIMEOUT(true),
    FEATURE_NOT_SUPPORTED(false),

    /**
     * 接続断
     */
    SERVICE_DISCONNECTED(true),

    /**
     * ユーザーがキャンセルをした
     */
    USER_CANCELED(false),
    SERVICE_UNAVAILABLE(true),
    BILLING_UNAVAILABLE(true),
    ITEM_UNAVAILABLE(false),
    DEVELOPER_ERROR(false),
    ERROR(true),
    ITEM_ALREADY_OWNED(true),
    ITEM_NOT_OWNED(true),
    NETWORK_ERROR(true),

    /**
     * BillingClientに定義されている状態、それ以外の場合に返される
     */
    NOT_DEFINE(false),
}
