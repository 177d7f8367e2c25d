package jp.co.galnorex.cwapp.android.ui.webview

import android.net.Uri

import androidx.annotation.StringRes

import jp.co.galnorex.cwapp.android.R

/**
 * Each entry pairs the page a web view opens with the string resource used as its title.
 */
enum class WebViewContent(
    val url: String,
    @StringRes val title: Int,
) {
    // ヘルプ
    FAQ(
        "https://help.manga-app.example/hc/ja/",
        R.string.account_help_faq
    ),
    // ご意見
    OPINION(
        "https://help.manga-app.example/hc/ja/requests/new?ticket_form_id=29650746060185",
        R.string.account_help_opinion
    ),
    //　利用規約
    TERMS_AND_CONDITIONS(
        "https://manga-app.example/terms/app/",
        R.string.account_help_terms_and_conditions
    ),
    // プライバシーポリシー
    PRIVACY_POLICY(
        "https://www.ebook-store.example/privacy_policy/main.html",
        R.string.account_help_privacy_policy
    ),
    // 資金に関する法令等に基づく表示
    FUNDS(
        "https://manga-app.example/terms/shikin/",
        R.string.account_help_payment_of_funds
    ),
    // 特定商取引法に基づく表記
    COMMERCIAL_TRANSACTIONS(
        "https://manga-app.example/terms/tokusho",
        R.string.account_help_commercial_transactions
    ),
    // コンテンツの利用許諾について
    CONTENT_LICENSING(
        "https://aebs.or.jp/",
        R.string.account_help_consent
    ),
    // データ引き継ぎサポート
    MIGRATION_DATA_REQUEST(
        "https://help.manga-app.example/hc/ja/requests/new?ticket_form_id=29564315878553",
        R.string.account_migrating_data_header
    ),
    /**
     * Shares its title with MIGRATION_DATA_REQUEST, so a title does not identify a single entry.
     */
    MIGRATION_DATA_DETAIL(
        "https://help.manga-app.example/hc/ja/articles/29355469340697",
        R.string.account_migrating_data_header
    ),
    /**
     * Reuses the FAQ title rather than having its own.
     */
    NOT_FOUND_COMIC(
        "https://help.manga-app.example/hc/ja/articles/37932455608729",
        R.string.account_help_faq
    );

    companion object {
        /**
         * Builds this entry's url with optional query parameters appended in the order inquiry_id,
         * user_id, purchase_token. A null argument is left out entirely rather than sent empty.
         * Any query the url already carries, such as OPINION's ticket_form_id, is kept. For
         * example, FAQ with only userID "u1" yields its url followed by "?user_id=u1".
         */
        fun appendFaqQuery(
            content: WebViewContent,
            inquiryID: String?,
            userID: String?,
            purchaseToken: String?,
        ): String {
            val builder = Uri.parse(content.url).buildUpon()
            if (inquiryID != null) {
                builder.appendQueryParameter("inquiry_id", inquiryID)
            }
            if (userID != null) {
                builder.appendQueryParameter("user_id", userID)
            }
            if (purchaseToken != null) {
                builder.appendQueryParameter("purchase_token", purchaseToken)
            }
            return builder.build().toString()
        }
    }

}
