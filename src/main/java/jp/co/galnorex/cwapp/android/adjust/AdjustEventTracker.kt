/*
 * Turns app events into Adjust SDK events: each public function picks a token and the parameters
 * that go with it. All except the coin purchase go through track, which attaches the parameters as
 * callback parameters. The coin purchase records revenue as a price and currency and carries no
 * comic code. Functions that take a screen state return without sending while that state lacks the
 * needed data.
 */
package jp.co.galnorex.cwapp.android.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.co.galnorex.cwapp.android.ui.coin.purchase.ProductPriceModel
import jp.co.galnorex.cwapp.comicdetail.ComicDetailState
import jp.co.galnorex.cwapp.viewer.ViewerState

/**
 * Sends the app's Adjust events. Each event carries the comic (and episode) code as callback
 * parameters; the tokens are the events set up in the Adjust dashboard.
 */
object AdjustEventTracker {
    // Adjust dashboard event tokens (placeholders, as the ad unit ids in GetVideoRewardAdUnitImpl)
    private const val TOKEN_CONTENT_VIEW = "YOUR_ADJUST_CONTENT_VIEW_TOKEN"
    private const val TOKEN_CONTENT_FOLLOW = "YOUR_ADJUST_CONTENT_FOLLOW_TOKEN"
    private const val TOKEN_EPISODE_READ = "YOUR_ADJUST_EPISODE_READ_TOKEN"
    private const val TOKEN_SPEND_VIRTUAL_CURRENCY = "YOUR_ADJUST_SPEND_VIRTUAL_CURRENCY_TOKEN"
    private const val TOKEN_EARN_VIRTUAL_CURRENCY = "YOUR_ADJUST_EARN_VIRTUAL_CURRENCY_TOKEN"
    private const val TOKEN_VIDEO_ADS_REQUEST = "YOUR_ADJUST_VIDEO_ADS_REQUEST_TOKEN"
    private const val TOKEN_VIDEO_ADS_START = "YOUR_ADJUST_VIDEO_ADS_START_TOKEN"
    private const val TOKEN_VIDEO_ADS_CLICK = "YOUR_ADJUST_VIDEO_ADS_CLICK_TOKEN"
    private const val TOKEN_VIDEO_ADS_COMPLETE = "YOUR_ADJUST_VIDEO_ADS_COMPLETE_TOKEN"
    private const val TOKEN_VIDEO_ADS_ERROR = "YOUR_ADJUST_VIDEO_ADS_ERROR_TOKEN"

    /**
     * Callback parameter values must be strings, so numbers are converted before they are added.
     */
    private const val PARAM_COMIC_CODE = "comic_code"
    private const val PARAM_EPISODE_CODE = "episode_code"
    private const val PARAM_COIN_VALUE = "coin_value"

    /** The comic detail page was shown with a loaded comic; nothing is sent without one. */
    fun comicDetailViewContent(state: ComicDetailState) {
        // A state whose comic is still null sends nothing.
        val comic = state.comic ?: return
        track(TOKEN_CONTENT_VIEW, PARAM_COMIC_CODE to comic.comicCode)
    }

    /**
     * Unlike the state-based events, this one uses the caller's code as given and always sends.
     */
    fun contentFollowOn(comicCode: String) {
        track(TOKEN_CONTENT_FOLLOW, PARAM_COMIC_CODE to comicCode)
    }

    /** An episode was read to the end; nothing is sent before the viewer has its comic and episode. */
    fun episodeRead(state: ViewerState) {
        val comic = state.comic ?: return
        val episode = state.currentEpisode ?: return
        track(TOKEN_EPISODE_READ, PARAM_COMIC_CODE to comic.code, PARAM_EPISODE_CODE to episode.code)
    }

    /** Coins spent on renting an episode. */
    fun spendVirtualCurrency(comicCode: String, episodeCode: String, coinValue: Int) {
        // coinValue is sent as its decimal string; for example, 30 becomes "30".
        track(
            TOKEN_SPEND_VIRTUAL_CURRENCY,
            PARAM_COMIC_CODE to comicCode,
            PARAM_EPISODE_CODE to episodeCode,
            PARAM_COIN_VALUE to coinValue.toString(),
        )
    }

    /** Coins bought in the coin shop, sent with the price paid as revenue. */
    fun earnVirtualCurrency(productDetail: ProductPriceModel) {
        val event = AdjustEvent(TOKEN_EARN_VIRTUAL_CURRENCY)
        // Revenue is the only data on this event; no comic or episode code is attached.
        event.setRevenue(productDetail.billingPrice, productDetail.currencyCode)
        Adjust.trackEvent(event)
    }

    /**
     * The five video-ad events share one shape: the same comic and episode code pair, differing
     * only in token. This lets one ad be followed through request, start, click, complete or
     * error.
     */
    fun videoAdsRequest(comicCode: String, episodeCode: String) =
        track(TOKEN_VIDEO_ADS_REQUEST, PARAM_COMIC_CODE to comicCode, PARAM_EPISODE_CODE to episodeCode)

    fun videoAdsStart(comicCode: String, episodeCode: String) =
        track(TOKEN_VIDEO_ADS_START, PARAM_COMIC_CODE to comicCode, PARAM_EPISODE_CODE to episodeCode)

    fun videoAdsClick(comicCode: String, episodeCode: String) =
        track(TOKEN_VIDEO_ADS_CLICK, PARAM_COMIC_CODE to comicCode, PARAM_EPISODE_CODE to episodeCode)

    fun videoAdsComplete(comicCode: String, episodeCode: String) =
        track(TOKEN_VIDEO_ADS_COMPLETE, PARAM_COMIC_CODE to comicCode, PARAM_EPISODE_CODE to episodeCode)

    fun videoAdsError(comicCode: String, episodeCode: String) =
        track(TOKEN_VIDEO_ADS_ERROR, PARAM_COMIC_CODE to comicCode, PARAM_EPISODE_CODE to episodeCode)

    /**
     * Each pair becomes one callback parameter, in argument order; with no pairs the event is sent
     * bare.
     */
    private fun track(token: String, vararg params: Pair<String, String>) {
        val event = AdjustEvent(token)
        params.forEach { (key, value) -> event.addCallbackParameter(key, value) }
        Adjust.trackEvent(event)
    }
}
