/*
 * Defines the sealed hierarchy of errors the app shows to users. Each subtype sets its user-facing
 * message when it is constructed, through the AppError constructor. Nested sealed classes group
 * the maintenance, user, payment, rental and ad-reward errors, so a when over one group is
 * exhaustive for that group. Some cases carry a wrapped Throwable or a detail object. Several
 * distinct cases share the same message text, so callers must match on the type, not the message,
 * to tell them apart.
 */
package jp.co.galnorex.cwapp.exception

/**
 * アプリケーション全体で統一的に使用されるエラー型
 * sealed classによりコンパイル時に全エラーパターンの網羅性を保証
 *
 * 設計原則:
 * - ドメイン固有のエラー分類とエラーメッセージを提供
 * - UI層が直接使用可能なmessageを内包
 */
sealed class AppError(
    val message: String,
) {
    // ================================
    // 通信関連エラー
    // ================================
    data object NetworkError :
        AppError("通信に失敗しました。接続状況をご確認の上、\n再度お試しください。")

    // ================================
    // 認証・権限関連エラー
    // ================================
    data object AuthenticationError : AppError("認証エラー")

    /**
     * This object is separate from AdVideoRewardError.NoPlanError even though both carry the same
     * text, so an equality check tells the two apart.
     */
    data object NoPlanError : AppError("閲覧権限がありません。")

    // ================================
    // システムエラー（予期せぬ内部エラー）
    // ================================
    data object ConflictError :
        AppError("予期せぬエラーが発生しました。")

    /**
     * Keeps the original Throwable in wrapped while the message stays fixed. As a data class, two
     * instances are equal only when their wrapped throwables are equal.
     */
    data class UnknownError(
        val wrapped: Throwable,
    ) : AppError("予期せぬエラーが発生しました。")

    // 利用時間外エラー
    sealed class MaintenanceError(
        errorMessage: String,
    ) : AppError(errorMessage) {
        /**
         * コイン関連のメンテナンス中エラー
         * 詳細にメッセージがない場合は既定の文言を使用
         */
        data class CoinMaintenance(
            val detail: MaintenanceErrorDetail,
        ) : MaintenanceError(
                detail.message
                    ?: "ただいまメンテナンス中です。ご不便をお掛けいたしますが、メンテナンス終了までしばらくお待ちください。",
            )

        /**
         * サーバーメンテナンス中エラー
         * 汎用的なサーバーメンテナンスエラー
         */
        data class ServerMaintenance(
            val detail: MaintenanceErrorDetail,
        ) : MaintenanceError(
                detail.message ?: "メンテナンス中です",
            )
    }

    // モデル変換時のエラー
    data class ModelMapError(
        val internalMessage: String,
    ) : AppError("予期せぬエラーが発生しました。")

    /**
     * Subclasses pass their message up unchanged. UserStatusError shows its ExceptionDetail's
     * message as the text.
     */
    sealed class UserError(
        detail: String,
    ) : AppError(detail) {
        data class UserStatusError(
            val error: ExceptionDetail,
        ) : UserError(error.message)

        data object UserNotFoundError : UserError("ユーザー情報が見つかりません")
    }

    // ユーザー操作に起因するエラー
    data class UserActionError(
        override val wrapped: Throwable,
    ) : AppError("通信に失敗しました。接続状況をご確認の上、\n再度お試しください。"),
        CompositeError

    // 検索サジェスト取得エラー
    data class GetSearchSuggestionError(
        override val wrapped: Throwable,
    ) : AppError("通信に失敗しました。接続状況をご確認の上、\n再度お試しください。"),
        CompositeError

    /**
     * Like the two classes above, it implements CompositeError by overriding wrapped with the
     * cause passed in.
     */
    data class GetCoinBalanceError(
        override val wrapped: Throwable,
    ) : AppError("コイン残高の読み込みに失敗しました。接続状\\n況をご確認の上、再度お試しください。"),
        CompositeError

    // ================================
    // 決済関連エラー
    // ================================
    sealed class PaymentError(
        detail: String,
    ) : AppError(detail) {
        data object CoinPurchaseError : PaymentError(
            "コインの購入に失敗しました。\nもう一度購入処理を行いますか？\n※この処理によって二重に課金されることはありません。",
        )

        data object CoinsAlreadyAddedError : PaymentError("購入手続きは完了しています。")

        /**
         * This case is separate from CoinPurchaseError. Its message offers contacting support
         * instead of another purchase attempt.
         */
        data object CoinPurchaseRetryLimitReached : PaymentError(
            "購入処理に繰り返し失敗しています。\nサポート窓口に問い合わせますか？",
        )
    }

    /**
     * Six of the nine cases share one generic message telling the user to reopen the viewer. Only
     * Overlapping, PriceConflicting and FirstTimeFreeLicenseAlreadyUsed have their own text, so
     * the exact cause must be read from the type.
     */
    sealed class RentalEpisodeError(
        detail: String,
    ) : AppError(detail) {
        data object FirstTimeFreeUnused : RentalEpisodeError(
            "エラーが発生しました。ビューアを閉じて再度開き直してください。",
        )

        data object Overlapping : RentalEpisodeError(
            "すでにレンタル済です。",
        )

        data object PriceConflicting : RentalEpisodeError(
            "必要コイン数が変更されました。ビューアを閉じて再度開き直してください。",
        )

        data object InsufficientBalance : RentalEpisodeError(
            "エラーが発生しました。ビューアを閉じて再度開き直してください。",
        )

        data object DailyRewardNotAvailable : RentalEpisodeError(
            "エラーが発生しました。ビューアを閉じて再度開き直してください。",
        )

        data object DailyRewardQuotaExceeded : RentalEpisodeError(
            "エラーが発生しました。ビューアを閉じて再度開き直してください。",
        )

        data object CoinConsumeNotAvailable : RentalEpisodeError(
            "エラーが発生しました。ビューアを閉じて再度開き直してください。",
        )

        data object FirstTimeFreeLicenseNotAvailable : RentalEpisodeError(
            "エラーが発生しました。ビューアを閉じて再度開き直してください。",
        )

        data object FirstTimeFreeLicenseAlreadyUsed : RentalEpisodeError(
            "初回無料の閲覧期限を過ぎています。ビューアを閉じて再度開き直してください。",
        )
    }

    /**
     * Only NetworkError and AdUnitNotAvailable are subtypes here. The nested NoPlanError is an
     * AppError but not an AdVideoRewardError, so "is AdVideoRewardError" checks and an exhaustive
     * when over this class never include it.
     */
    sealed class AdVideoRewardError(
        detail: String,
    ) : AppError(detail) {
        /**
         * This object is distinct from AppError.NetworkError and has its own message about
         * checking Wi-Fi or mobile data settings.
         */
        data object NetworkError : AdVideoRewardError(
            "Wi-Fi設定やモバイル通信設定などデータ通信の状況をご確認ください。",
        )

        data object AdUnitNotAvailable : AdVideoRewardError(
            "時間をおいてもう一度お試しください。\n広告ブロックをご使用の場合は、機能を停止したのち再度お試しください。",
        )

        // AdVideoRewardErrorではなくAppErrorを直接継承する
        data object NoPlanError : AppError(
            "閲覧権限がありません。",
        )
    }
}
