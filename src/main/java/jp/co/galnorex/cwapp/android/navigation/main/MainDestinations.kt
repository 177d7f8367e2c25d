/*
 * Defines the navigation routes for the main screen graph, with one sealed subtype per
 * destination. Each subtype passes a route pattern whose {name} segments are placeholders, and the
 * matching constants hold those argument names so the receiving screen can read them back.
 * Subtypes that take arguments offer createDestination, which builds a concrete path from the same
 * MainRoute screen prefix as the pattern. Model arguments are turned into JSON with
 * kotlinx.serialization and then URI-encoded so they fit in a single path segment.
 */
package jp.co.galnorex.cwapp.android.navigation.main

import android.net.Uri
import androidx.annotation.StringRes
import jp.co.galnorex.cwapp.android.navigation.MainRoute
import jp.co.galnorex.cwapp.android.ui.list.ComicLabelListType
import jp.co.galnorex.cwapp.comiclist.ComicListType
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.episode.EpisodeHeadLineModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The route is the pattern string registered with the navigation graph, and every destination is a
 * singleton data object.
 */
sealed class MainDestinations(val route: String) {
    /**
     * ホーム
     */
    data object Home : MainDestinations(MainRoute.HOME.screen)

    /**
     * 検索
     */
    data object Search : MainDestinations(MainRoute.SEARCH.screen)

    /**
     * 検索結果
     */
    data object SearchResultScreen :
        MainDestinations("${MainRoute.SEARCH_RESULT.screen}/{searchWord}/{type}") {
        /**
         * These values must match the placeholder names in the route pattern above, because
         * arguments are looked up by these exact strings.
         */
        const val searchWord = "searchWord"
        const val type = "type"

        /**
         * Both values are passed through Uri.encode so that characters such as "/" or "?" cannot
         * split or end the path. For example, the search word "a/b" becomes "a%2Fb". The type is
         * first turned into JSON, whose quotes and braces are also escaped.
         */
        fun createDestination(
            searchWord: String,
            type: ComicListType
        ) = "${MainRoute.SEARCH_RESULT.screen}/${Uri.encode(searchWord)}/${Uri.encode(Json.encodeToString(type))}"
    }

    /**
     * 作品一覧
     */
    data object ComicsList : MainDestinations("${MainRoute.COMIC_LIST.screen}/{screen}/{type}") {
        const val type = "type"
        const val screenName = "screen"
        /**
         * Unlike type, screenName is inserted without encoding, so it has to be a single plain
         * path segment.
         */
        fun createDestination(screenName: String, type: ComicListType) = "${MainRoute.COMIC_LIST.screen}/$screenName/${
            Uri.encode(Json.encodeToString(type))
        }"
    }

    /**
     * 作品詳細
     */
    data object ComicDetail : MainDestinations("${MainRoute.COMIC_DETAIL.screen}/{comicId}") {
        const val comicId = "comicId"
        /**
         * The id is inserted as is and fills the {comicId} placeholder.
         */
        fun createDestination(comicId: String) = "${MainRoute.COMIC_DETAIL.screen}/${comicId}"
    }

    /**
     * ピックアップ一覧
     */
    data object PickupComicsList :
        MainDestinations("${MainRoute.PICKUP_COMICS_LIST.screen}/{pickupId}") {
        /**
         * No builder is defined here, so callers must fill {pickupId} themselves.
         */
        const val pickupId = "pickupId"
    }

    /**
     * もっと見る(ランキング)
     */
    data object ShowMoreRanking :
        MainDestinations("showMore/${MainRoute.RANKING.screen}/{genre}") {
        const val genre = "genre"
        /**
         * The fixed "showMore/" prefix keeps this pattern separate from the plain Ranking route
         * that takes the same genre argument.
         */
        fun createDestination(genre: String) = "showMore/${MainRoute.RANKING.screen}/${genre}"
    }

    data object ComicLabelScreen :
        MainDestinations("comicLabel/{labelId}/{labelName}") {
        const val labelId = "labelId"
        const val labelName = "labelName"

        /**
         * The label id and name are inserted without encoding.
         */
        fun createDestination(
            labelId: String,
            labelName: String
        ) = "${MainRoute.COMIC_LABEL.screen}/${labelId}/${labelName}"
    }

    data object ComicLabelScreenWithCode :
        MainDestinations("comicLabel/{labelCode}") {
        const val labelCode = "labelCode"
    }

    /**
     * ラベルリスト
     */
    data object LabelListScreen : MainDestinations("labelList/{title}/{type}") {
        const val title = "title"
        const val type = "type"
        /**
         * The title is sent as a string resource id, and the enum is sent as its ordinal. For
         * example, ordinal 2 gives ".../2". The receiver has to map the number back to an enum
         * entry, so reordering ComicLabelListType changes which entry a path selects.
         */
        fun createDestination(
            @StringRes title: Int,
            type: ComicLabelListType
        ) = "${MainRoute.LABEL_LIST.screen}/${title}/${type.ordinal}"
    }

    data object LabelAnnouncementScreen :
        MainDestinations("labelAnnouncement/{labelId}/{labelName}") {
        /**
         * The constant names differ from the placeholders, but their values are the real argument
         * keys.
         */
        const val comicLabelId = "labelId"
        const val comicLabelName = "labelName"
        fun createDestination(
            labelId: String,
            labelName: String
        ) = "${MainRoute.LABEL_ANNOUNCEMENT.screen}/${labelId}/${labelName}"
    }

    /**
     * My Comics
     */
    data object CyvoRia : MainDestinations(MainRoute.MY_COMIC.screen)

    /**
     * 書籍販売情報
     */
    data object ContentLicensing : MainDestinations(MainRoute.CONTENT_LICENSING.screen)

    data object CoinHistory : MainDestinations(MainRoute.COIN_HISTORY.screen)

    data object ComicRecommendationScreen :
        MainDestinations(MainRoute.COMIC_RECOMMENDATION.screen)

    /**
     * アカウント
     */
    data object Account : MainDestinations(MainRoute.ACCOUNT.screen)

    data object CoinPurchase : MainDestinations(MainRoute.COIN_PURCHASE.screen)

    /**
     * EpisodeListScreen
     */
    data object EpisodeListScreen :
        MainDestinations("${MainRoute.EPISODE_LIST.screen}/{comic}/{comicTitle}/{comicId}/{episodesCount}") {
        const val comic = "comic"
        const val comicTitle = "comicTitle"
        const val comicId = "comicId"
        const val episodesCount = "episodesCount"

        /**
         * The whole ComicDetailModel travels as encoded JSON in one segment, so the model needs a
         * kotlinx serializer. comicTitle is inserted raw, and episodesCount is inserted as its
         * decimal text.
         */
        fun createDestination(
            comic: ComicDetailModel,
            comicTitle: String,
            comicId: String,
            episodesCount: Int
        ) = "${MainRoute.EPISODE_LIST.screen}/${Uri.encode(Json.encodeToString(comic))}/${comicTitle}/${comicId}/${episodesCount}"
    }

    data object InsufficientCoinsPurchase :
        MainDestinations("${MainRoute.INSUFFICIENT_COINS_PURCHASE.screen}/{episode}/{comicCode}/{comicTitle}") {
        const val episode = "episode"
        const val comicCode = "comicCode"
        const val comicTitle = "comicTitle"

        /**
         * The episode model is sent as encoded JSON, while comicCode and comicTitle are inserted
         * raw.
         */
        fun createDestination(
            episode: EpisodeHeadLineModel,
            comicCode: String,
            comicTitle: String
        ) = "${MainRoute.INSUFFICIENT_COINS_PURCHASE.screen}/${Uri.encode(Json.encodeToString(episode))}/${comicCode}/$comicTitle"
    }

    /**
     * GenreListScreen
     */
    data object GenreListScreen : MainDestinations(MainRoute.GENRE_LIST.screen)

    /**
     * WebViewScreen
     */
    data object WebViewScreen : MainDestinations("webView?url={url}&title={title}") {
        const val url = "url"
        const val title = "title"

        /**
         * url and title are query parameters instead of path segments, and they are inserted
         * without encoding.
         */
        fun createDestination(
            url: String,
            title: String
        ) = "${MainRoute.WEB_VIEW.screen}?url=$url&title=$title"
    }

    /**
     * Viewer
     */
    data object Viewer :
        MainDestinations("${MainRoute.VIEWER.screen}/{comicId}/{episodeId}/{isUserEarnedReward}") {
        const val comicId = "comicId"
        const val episodeId = "episodeId"
        const val isUserEarnedReward = "isUserEarnedReward"
        /**
         * The Boolean is written as "true" or "false" in the last segment.
         */
        fun createDestination(
            comicId: String,
            episodeId: String,
            isUserEarnedReward: Boolean
        ) = "${MainRoute.VIEWER.screen}/${comicId}/${episodeId}/$isUserEarnedReward"
    }

    /**
     * ranking
     */
    data object Ranking : MainDestinations("${MainRoute.RANKING.screen}/{genre}") {
        const val genre = "genre"
        fun createDestination(genre: String) = "${MainRoute.RANKING.screen}/${genre}"
    }

    /**
     * The route holds only the serialized list type, which is encoded the same way as in
     * ComicsList.
     */
    data object RankingComicsList : MainDestinations("${MainRoute.RANKING_COMIC_LIST.screen}/{type}") {
        const val type = "type"
        fun createDestination(
            type: ComicListType
        ) = "${MainRoute.RANKING_COMIC_LIST.screen}/${
            Uri.encode(Json.encodeToString(type))
        }"
    }

    /**
     * コイン購入履歴
     */
    data object CoinHistoryScreen : MainDestinations(MainRoute.COIN_HISTORY.screen)

    /**
     * This object uses the same route as CoinPurchase.
     */
    data object CoinPurchaseScreen : MainDestinations(MainRoute.COIN_PURCHASE.screen)

    data object DebugScreen : MainDestinations(MainRoute.DEBUG.screen)

    data object MigrationData : MainDestinations(MainRoute.MIGRATION_DATA.screen)

    /**
     * アカウント削除
     */
    data object AccountDelete : MainDestinations(MainRoute.ACCOUNT_DELETE.screen)
}
