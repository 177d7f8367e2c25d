/*
 * Nested enums pair each constant with a fixed string held in `value`; code that needs the text
 * must read `value`, because the strings do not follow the constant names in case or separators.
 * The outer class holds no state and serves only as a namespace, since Kotlin nested enums need no
 * instance of it. ContentClickLabel values also act as prefixes through the concatenate extension,
 * which appends an underscore and a caller-supplied text.
 */
package jp.co.galnorex.cwapp.firebase

class FirebaseEventEnums {
    /**
     * Values are capitalised words joined by underscores; the named `value =` arguments on the
     * later entries are equivalent to the positional one on the first.
     */
    enum class BannerClickLabel(val value: String) {
        HOME_BANNER_CONTENT("Home_Banner_Content"),
        HOME_BANNER_HOME_FEATURE(value = "Home_Banner_Home_Feature"),
        HOME_BANNER_LABEL_TOP(value = "Home_Banner_Label_Top"),
        HOME_BANNER_WEB(value = "Home_Banner_Web"),
        LABEL_BANNER_CONTENT(value = "Label_Banner_Content"),
        LABEL_BANNER_HOME_FEATURE(value = "Label_Banner_Home_Feature"),
        LABEL_BANNER_LABEL_TOP(value = "Label_Banner_Label_Top"),
        LABEL_BANNER_WEB(value = "Label_Banner_Web");
    }

    /**
     * Concatenate builds labels from these: HOME_RANKING.concatenate("42") yields
     * "Home_Ranking_42", and an empty text still leaves the trailing underscore, giving
     * "Home_Ranking_".
     */
    enum class ContentClickLabel(val value: String) {
        HOME_BANNER("Home_Banner"),
        HOME_FIRST_TIME_FREE("Home_First_Time_Free"),
        HOME_ADVERTISED("Home_Advertised"),
        HOME_RANKING("Home_Ranking"),
        HOME_NEW("Home_New"),
        HOME_READ_HISTORY("Home_Read_History"),
        HOME_FEATURE("Home_Feature"),
        HOME_FAIR("Home_Fair"),
        HOME_FREE("Home_Free"),
        HOME_COMICS("Home_Comics"),
        SEARCH_ADVERTISED("Search_Advertised"),
        LABEL_RANKING("Label_Ranking"),
        LABEL_NEW("Label_New"),
        LABEL_FEATURE("Label_Feature"),
        LABEL_SERIAL("Label_Serial"),
        LABEL_YOMIKIRI("Label_Yomikiri"),
        LIST_ALL("List_All"),
        LIST_SEARCH("List_Search"),
        LIST_GENRE("List_Genre"),
        /**
         * This value keeps the mixed case "CyvoRia", unlike PageType.CYVORIA whose value is all
         * lowercase "cyvoria", so the two strings are not interchangeable.
         */
        CYVORIA("CyvoRia"),
        LABEL_ALL("Label_All"),
        HOME_RECOMMENDATION("Home_Recommendation"),
        HOME_ATTENTION("Home_Attention"),
        LABEL_ATTENTION("Label_Attention"),
        LABEL_BANNER("Label_Banner"),
        VIEWER_RECOMMENDATION("Viewer_Recommendation"),
        HOME_DAILY_FREE("Home_Daily_Free"),
        LABEL_DAILY_FREE("Label_Daily_Free")
    }

    /**
     * Values are lowercase, but multi-word values are not uniform: some join the later words with
     * hyphens, as in "home_showmore-new-content", while others use underscores throughout, as in
     * "payment_law_notation", so a value cannot be derived from its constant name.
     */
    enum class PageType(val value: String) {
        ACCOUNT_DELETE("account_delete"),
        ACCOUNT_MIGRATION("account_migration"),
        COIN_CHARGE("coin_charge"),
        COIN_HISTORY("coin_history"),
        CONTENT_DETAIL("content_detail"),
        CONTENT_LICENSE("content_license"),
        CONTRACT("contract"),
        EPISODES("episodes"),
        FAQ("faq"),
        FEEDBACK("feedback"),
        HOME_EMERGENCY_ANNOUNCEMENT("home_emergency-announcement"),
        GLOBAL_FEATURES("global_features"),
        HOME_SHOWMORE_LABEL("home_showmore-label"),
        HOME_SHOWMORE_NEW_CONTENT("home_showmore-new-content"),
        HOME("home"),
        HOME_ADVERTISED("home_advertised"),
        LABEL_ALL_CONTENT("label_all-content"),
        LABEL_NEWS("label_news"),
        LABEL_ONE_SHOT("label_one-shot"),
        LABEL_RANKING("label_ranking"),
        LABEL_FEATURES("label_features"),
        LABEL_TOP("label_top"),
        CYVORIA("cyvoria"),
        NOTIFICATION_SETTING("notification_setting"),
        PAYMENT_LAW_NOTATION("payment_law_notation"),
        PRIVACY_POLICY("privacy_policy"),
        GLOBAL_RANKING("global_ranking"),
        SEARCH("search"),
        SEARCH_ADVERTISED("search_advertised"),
        SEARCH_GENRE("search_genre"),
        SEARCH_TAG("search_tag"),
        SEARCH_KEYWORD("search_keyword"),
        TRADE_LAW_NOTATION("trade_law_notation"),
        VIEWER("viewer"),
        RECOMMENDATION("recommendation"),
        CONTENT_LIST("content_list"),
        WEBVIEW("webview"),
        /**
         * Both daily-free page types spell the phrase with a hyphen, "daily-free", whereas
         * ReadType.DAILY_FREE uses "daily_free", so the same phrase differs between enums.
         */
        GLOBAL_DAILY_FREE("global_daily-free"),
        LABEL_DAILY_FREE("label_daily-free")
    }

    enum class ComicType(val value: String) {
        TATE("tate"),
        YOKO("yoko"),
    }

    enum class ViewerDirection(val value: String) {
        TATE_YOMI("tate_yomi"),
        YOKO_YOMI("yoko_yomi"),
    }

    /**
     * The string "free" here is also the value of VirtualCurrencyName.FREE, so a bare string does
     * not tell which enum it came from.
     */
    enum class ReadType(val value: String) {
        FREE("free"),
        LIMITED_FREE("limited_free"),
        PAID_COIN("paid_coin"),
        ONE_TIME("one_time"),
        CHARGE("charge"),
        VIDEO("video"),
        FREE_COIN("free_coin"),
        ADVANCE("advance"),
        DAILY_FREE("daily_free"),
        VIDEO_FREE("video_free")
    }

    enum class VisitorType(val value: String) {
        USER("user"),
        GUEST("guest")
    }

    enum class EpisodeContentType(val value: String) {
        NORMAL("normal"),
        EXTRA("extra"),
        PR("pr"),
    }

    enum class VirtualCurrencyName(val value: String) {
        PAID("paid"),
        FREE("free"),
    }

    enum class AppReviewDialogLabel(val value: String) {
        COIN_SPEND("coin_spend"),
        EPISODE_READ("episode_read"),
        GOOD_ON("good_on")
    }

    enum class AppReviewDialogClickUrl(val value: String) {
        REVIEW("review"),
        NOT_REVIEW("not_review")
    }
}
