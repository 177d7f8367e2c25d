/*
 * Route keys for screens inside the main area, each constant supplying the screen string that
 * NavRoute requires. The string does not have to follow the constant's name. MY_COMIC maps to
 * cyvoria, and PICKUP_COMICS_LIST uses snake case while its neighbours use camel case. Anything
 * that compares screen strings must therefore use these literal values, not the enum names.
 */
package jp.co.galnorex.cwapp.android.navigation

enum class MainRoute( override val screen: String): NavRoute {
    HOME("home"),
    RANKING("ranking"),
    SEARCH("search"),
    MY_COMIC("cyvoria"),
    ACCOUNT("account"),
    ACCOUNT_DELETE("accountDelete"),
    MIGRATION_DATA("migrationData"),
    CONTENT_LICENSING("contentLicensing"),
    COMIC_DETAIL("comicDetail"),
    VIEWER("viewer"),
    COMIC_LIST("comicsList"),
    PICKUP_COMICS_LIST("pickup_comics_list"),
    RANKING_COMIC_LIST("rankingComicsList"),
    EPISODE_LIST("episodeList"),
    SEARCH_RESULT("searchResult"),
    COMIC_LABEL("comicLabel"),
    LABEL_LIST("labelList"),
    LABEL_ANNOUNCEMENT("labelAnnouncement"),
    GENRE_LIST("genreList"),
    WEB_VIEW("webView"),
    COIN_HISTORY("coinHistory"),
    COIN_PURCHASE("coinPurchase"),
    INSUFFICIENT_COINS_PURCHASE("insufficientCoinsPurchase"),
    COMIC_RECOMMENDATION("comicRecommendation"),
    DEBUG("debug"),
}
