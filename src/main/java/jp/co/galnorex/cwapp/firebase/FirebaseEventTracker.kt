/*
 * Turns reader actions and screen visits into named analytics records by passing them to the
 * injected FirebaseNativeBridge. Each method takes the fields of one record, builds a flat map
 * from fixed snake_case keys to those values, and makes exactly one call: sendEvent for actions,
 * sendScreen for screen visits. Enum arguments contribute their `value` string. Int and Boolean
 * arguments are turned into strings, except in viewerScreen. A nullable argument adds its key only
 * when it is non-null, so a missing value leaves the key out instead of sending an empty string.
 * The class keeps no state besides the bridge, so it imposes no call order of its own.
 */
package jp.co.galnorex.cwapp.firebase

import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ComicType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.EpisodeContentType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.PageType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ReadType
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.ViewerDirection
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.VirtualCurrencyName
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums.VisitorType

/**
 * Thin adapter over the bridge. Each public method maps to one fixed event or screen name, and the
 * map keys are written out in each method. Renaming a key or a name here changes what is reported,
 * and no other place in this class keeps the names in sync.
 */
class FirebaseEventTracker(
    private val tracker: FirebaseNativeBridge
) {
    /**
     * Forwards the id unchanged, including null. Any meaning of null, such as clearing the id, is
     * decided by the bridge, not here.
     */
    fun setUserId(userId: String?) {
        tracker.setUserId(userId)
    }

    /**
     * Every parameter is required and is always sent. The two enums are reduced to their `value`
     * strings, and the URL and label strings are passed through as given.
     */
    fun bannerClick(visitorType: VisitorType, pageType: PageType, clickUrl: String, eventLabel: String) {
        // mutableMapOf returns an insertion-ordered map, so the keys reach the bridge in the order
        // of the put calls. Nothing in this class depends on that order.
        tracker.sendEvent("banner_click", mutableMapOf<String, String>().apply {
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
            put("click_url", clickUrl)
            put("event_label", eventLabel)
        })
    }

    /**
     * The nine episode parameters default to null, so this can be called with only content-level
     * fields. Because these defaulted parameters come before required ones, a caller who skips any
     * of them must pass the later arguments by name.
     */
    fun contentFollowOn(
        contentId: String,
        contentTitle: String,
        episodeId: String? = null,
        episodeTitle: String? = null,
        episodeOrder: Int? = null,
        episodeContentType: EpisodeContentType? = null,
        isLatest: Boolean? = null,
        episodePageCount: Int? = null,
        readType: ReadType? = null,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("content_follow_on", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            // Each episode field is added only when given. For example, episodeOrder = 3 adds
            // "episode_order" to "3", while null leaves the key out entirely.
            if (episodeId != null) put("episode_id", episodeId)
            if (episodeTitle != null) put("episode_title", episodeTitle)
            if (episodeOrder != null) put("episode_order", episodeOrder.toString())
            if (episodeContentType != null) put("episode_content_type", episodeContentType.value)
            // Boolean.toString gives the strings "true" or "false".
            if (isLatest != null) put("is_latest", isLatest.toString())
            if (episodePageCount != null) put("episode_page_count", episodePageCount.toString())
            if (readType != null) put("read_type", readType.value)
            // From here on, the content classification, visitor and page fields are non-null
            // parameters, so their keys are present in every content_follow_on record.
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * Every one of the 17 parameters is required. The record always has the same 17 keys that
     * contentFollowOn sends when all its optional episode fields are given.
     */
    fun goodButtonOn(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("good_button_on", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            // Converts the Int to its decimal string. For example, 12 becomes "12" and -1 becomes
            // "-1". No range is checked here.
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * Same 17 required fields as goodButtonOn, plus the viewer direction. The result is 18 keys
     * per record.
     */
    fun viewerActionChangeDirection(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType,
        viewerDirection: ViewerDirection
    ) {
        tracker.sendEvent("viewer_action_change_direction", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
            // Last key, and the only field this event has beyond the common episode set.
            put("viewer_direction", viewerDirection.value)
        })
    }

    /**
     * Sends the same 17 keys as goodButtonOn under a different event name. No viewer direction is
     * included here, even though viewerActionChangeDirection sends one.
     */
    fun viewerActionNext(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("viewer_action_next", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * The video-ad events share one shape. Content and episode identity plus visitor type are
     * required, and the six classification fields are optional. episode_content_type, is_latest,
     * episode_page_count, read_type and page_type are never sent by the video-ad methods.
     */
    fun videoAdsClick(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        departmentId: String? = null,
        labelName: String? = null,
        comicType: ComicType? = null,
        genre2: String? = null,
        genre3: String? = null,
        tags: String? = null,
        visitorType: VisitorType
    ) {
        tracker.sendEvent("video_ads_click", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            // Classification keys are skipped one by one when null. For example, passing only
            // labelName and comicType yields those two keys and none of the other four.
            if (departmentId != null) put("department_id", departmentId)
            if (labelName != null) put("label_name", labelName)
            if (comicType != null) put("comic_type", comicType.value)
            if (genre2 != null) put("genre2", genre2)
            if (genre3 != null) put("genre3", genre3)
            if (tags != null) put("tags", tags)
            // The visitor type is required, so every video-ad record carries it whichever optional
            // fields were given.
            put("visitor_type", visitorType.value)
        })
    }

    /**
     * Same parameters and key rules as videoAdsClick, under the video_ads_complete name.
     */
    fun videoAdsComplete(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        departmentId: String? = null,
        labelName: String? = null,
        comicType: ComicType? = null,
        genre2: String? = null,
        genre3: String? = null,
        tags: String? = null,
        visitorType: VisitorType
    ) {
        tracker.sendEvent("video_ads_complete", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            if (departmentId != null) put("department_id", departmentId)
            if (labelName != null) put("label_name", labelName)
            if (comicType != null) put("comic_type", comicType.value)
            if (genre2 != null) put("genre2", genre2)
            if (genre3 != null) put("genre3", genre3)
            if (tags != null) put("tags", tags)
            put("visitor_type", visitorType.value)
        })
    }

    /**
     * Same as videoAdsClick, plus a required error message. The message is sent as given.
     */
    fun videoAdsError(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        departmentId: String? = null,
        labelName: String? = null,
        comicType: ComicType? = null,
        genre2: String? = null,
        genre3: String? = null,
        tags: String? = null,
        visitorType: VisitorType,
        errorMessage: String
    ) {
        tracker.sendEvent("video_ads_error", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            if (departmentId != null) put("department_id", departmentId)
            if (labelName != null) put("label_name", labelName)
            if (comicType != null) put("comic_type", comicType.value)
            if (genre2 != null) put("genre2", genre2)
            if (genre3 != null) put("genre3", genre3)
            if (tags != null) put("tags", tags)
            put("visitor_type", visitorType.value)
            // The error text is passed verbatim. No length limit or cleanup is applied in this
            // class.
            put("error_message", errorMessage)
        })
    }

    /**
     * Same parameters and key rules as videoAdsClick, under the video_ads_request name.
     */
    fun videoAdsRequest(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        departmentId: String? = null,
        labelName: String? = null,
        comicType: ComicType? = null,
        genre2: String? = null,
        genre3: String? = null,
        tags: String? = null,
        visitorType: VisitorType
    ) {
        tracker.sendEvent("video_ads_request", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            if (departmentId != null) put("department_id", departmentId)
            if (labelName != null) put("label_name", labelName)
            if (comicType != null) put("comic_type", comicType.value)
            if (genre2 != null) put("genre2", genre2)
            if (genre3 != null) put("genre3", genre3)
            if (tags != null) put("tags", tags)
            put("visitor_type", visitorType.value)
        })
    }

    /**
     * Same as videoAdsClick, plus a required event label added as the final key.
     */
    fun videoAdsStart(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        departmentId: String? = null,
        labelName: String? = null,
        comicType: ComicType? = null,
        genre2: String? = null,
        genre3: String? = null,
        tags: String? = null,
        visitorType: VisitorType,
        eventLabel: String
    ) {
        tracker.sendEvent("video_ads_start", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            if (departmentId != null) put("department_id", departmentId)
            if (labelName != null) put("label_name", labelName)
            if (comicType != null) put("comic_type", comicType.value)
            if (genre2 != null) put("genre2", genre2)
            if (genre3 != null) put("genre3", genre3)
            if (tags != null) put("tags", tags)
            put("visitor_type", visitorType.value)
            put("event_label", eventLabel)
        })
    }

    /**
     * Sends the same 17 required keys as goodButtonOn, under end_of_book.
     */
    fun endOfBook(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("end_of_book", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * Sends the full 17-field episode set plus event_label and click_url, all required, for 19
     * keys in total.
     */
    fun appReviewDialog(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType,
        eventLabel: String,
        clickUrl: String
    ) {
        tracker.sendEvent("app_review_dialog", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
            put("event_label", eventLabel)
            put("click_url", clickUrl)
        })
    }

    /**
     * Mirror of goodButtonOn with identical keys. Only the event name differs, so the two must be
     * kept in step when fields change.
     */
    fun goodButtonOff(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("good_button_off", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * Mirror of contentFollowOn, with the same optional episode fields and null-skipping rules,
     * under content_follow_off.
     */
    fun contentFollowOff(
        contentId: String,
        contentTitle: String,
        episodeId: String? = null,
        episodeTitle: String? = null,
        episodeOrder: Int? = null,
        episodeContentType: EpisodeContentType? = null,
        isLatest: Boolean? = null,
        episodePageCount: Int? = null,
        readType: ReadType? = null,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("content_follow_off", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            if (episodeId != null) put("episode_id", episodeId)
            if (episodeTitle != null) put("episode_title", episodeTitle)
            if (episodeOrder != null) put("episode_order", episodeOrder.toString())
            if (episodeContentType != null) put("episode_content_type", episodeContentType.value)
            if (isLatest != null) put("is_latest", isLatest.toString())
            if (episodePageCount != null) put("episode_page_count", episodePageCount.toString())
            if (readType != null) put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * Label-level event with three required keys and no content or episode fields.
     */
    fun labelFollowOn(
        labelName: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        // Built with apply on a fresh map, like the content events, so all three keys are always
        // present.
        tracker.sendEvent(
            "label_follow_on", mutableMapOf<String, String>().apply {
                put("label_name", labelName)
                put("visitor_type", visitorType.value)
                put("page_type", pageType.value)
            }
        )
    }

    /**
     * Mirror of labelFollowOn, with the same three keys under label_follow_off.
     */
    fun labelFollowOff(
        labelName: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent(
            "label_follow_off", mutableMapOf<String, String>().apply {
                put("label_name", labelName)
                put("visitor_type", visitorType.value)
                put("page_type", pageType.value)
            }
        )
    }

    /**
     * Sends seven required keys. Unlike the follow and viewer events, it has no department, genre,
     * tag or episode fields.
     */
    fun contentClick(
        contentId: String,
        contentTitle: String,
        labelName: String,
        comicType: ComicType,
        visitorType: VisitorType,
        pageType: PageType,
        eventLabel: String
    ) {
        tracker.sendEvent("content_click", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
            put("event_label", eventLabel)
        })
    }

    /**
     * Differs from episodeRead in two ways: it drops episode_content_type and adds the required
     * store string. It still sends viewer_direction, for 18 keys in total.
     */
    fun storeClick(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        viewerDirection: ViewerDirection,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType,
        store: String
    ) {
        tracker.sendEvent("store_click", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            // The flag becomes "true" or "false", and the page count becomes its decimal string.
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            // The viewer direction is part of this record even though it is a purchase click.
            // Callers must supply it.
            put("viewer_direction", viewerDirection.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
            put("store", store)
        })
    }

    /**
     * mapOf with `to` pairs builds a read-only map in one expression, since there are no optional
     * keys. The coin balance goes out as a decimal string, for example 0 becomes "0".
     */
    fun coinshopPurchaseClicked(voucherId: String, userCoin: Int) {
        tracker.sendEvent("coinshop_purchase_clicked", mapOf(
            "voucher_id" to voucherId,
            "user_coin" to userCoin.toString()
        ))
    }

    /**
     * Same two keys as the clicked event, under coinshop_purchase_pending.
     */
    fun coinshopPurchasePending(voucherId: String, userCoin: Int) {
        tracker.sendEvent("coinshop_purchase_pending", mapOf(
            "voucher_id" to voucherId,
            "user_coin" to userCoin.toString()
        ))
    }

    /**
     * Same two keys as the clicked event, under coinshop_purchase_inquiry.
     */
    fun coinshopPurchaseInquiry(voucherId: String, userCoin: Int) {
        tracker.sendEvent("coinshop_purchase_inquiry", mapOf(
            "voucher_id" to voucherId,
            "user_coin" to userCoin.toString()
        ))
    }

    /**
     * Same two keys as the clicked event, under coinshop_purchase_canceled.
     */
    fun coinshopPurchaseCanceled(voucherId: String, userCoin: Int) {
        tracker.sendEvent("coinshop_purchase_canceled", mapOf(
            "voucher_id" to voucherId,
            "user_coin" to userCoin.toString()
        ))
    }

    /**
     * Adds the error message as a third key. All three values are required.
     */
    fun coinshopPurchaseFailed(voucherId: String, userCoin: Int, errorMessage: String) {
        tracker.sendEvent("coinshop_purchase_failed", mapOf(
            "voucher_id" to voucherId,
            "user_coin" to userCoin.toString(),
            "error_message" to errorMessage
        ))
    }

    /**
     * Sends only the event name, with no parameter map. This relies on the bridge accepting a
     * name-only call.
     */
    fun deleteAccount() {
        tracker.sendEvent("delete_account")
    }

    /**
     * Five required string fields. There is no comic type, genre or episode information in this
     * record.
     */
    fun launchByNotification(
        contentId: String,
        contentTitle: String,
        departmentId: String,
        labelName: String,
        eventLabel: String
    ) {
        tracker.sendEvent("launch_by_notification", mapOf(
            "content_id" to contentId,
            "content_title" to contentTitle,
            "department_id" to departmentId,
            "label_name" to labelName,
            "event_label" to eventLabel
        ))
    }

    /**
     * Name-only event, like deleteAccount.
     */
    fun signUp() {
        tracker.sendEvent("sign_up")
    }

    /**
     * The screen methods without parameters call sendScreen with just the screen name.
     */
    fun homeScreen() {
        tracker.sendScreen("home")
    }

    fun homeAdvertisedScreen() {
        tracker.sendScreen("home_advertised")
    }

    fun homeDailyFreeScreen() {
        tracker.sendScreen("home_daily_free")
    }

    /**
     * Several screen names combine an underscore with hyphens. They are sent exactly as written,
     * so the reported name changes if the spelling here changes.
     */
    fun homeShowmoreLabelScreen() {
        tracker.sendScreen("home_showmore-label")
    }

    fun homeShowmoreNewContentScreen() {
        tracker.sendScreen("home_showmore-new-content")
    }

    fun homeEmergencyAnnouncementScreen() {
        tracker.sendScreen("home_emergency-announcement")
    }

    /**
     * The label screens each send a single label_name key, with the screen name telling them
     * apart.
     */
    fun labelFeaturesScreen(labelName: String) {
        tracker.sendScreen("label_features", mapOf(
            "label_name" to labelName
        ))
    }

    fun labelTopScreen(labelName: String) {
        tracker.sendScreen("label_top", mapOf(
            "label_name" to labelName
        ))
    }

    fun labelNewsScreen(labelName: String) {
        tracker.sendScreen("label_news", mapOf(
            "label_name" to labelName
        ))
    }

    fun labelDailyFreeScreen(labelName: String) {
        tracker.sendScreen("label_daily_free", mapOf(
            "label_name" to labelName
        ))
    }

    fun labelOneShotScreen(labelName: String) {
        // One of the hyphenated screen names, sent verbatim together with the label name.
        tracker.sendScreen("label_one-shot", mapOf(
            "label_name" to labelName
        ))
    }

    fun labelRankingScreen(labelName: String) {
        tracker.sendScreen("label_ranking", mapOf(
            "label_name" to labelName
        ))
    }

    fun labelAllContentScreen(labelName: String) {
        tracker.sendScreen("label_all-content", mapOf(
            "label_name" to labelName
        ))
    }

    /**
     * Name-only screen, with no label or content fields.
     */
    fun globalFeaturesScreen() {
        tracker.sendScreen("global_features")
    }

    fun recommendedScreen() {
        tracker.sendScreen("recommended")
    }

    fun globalRankingScreen() {
        tracker.sendScreen("global_ranking")
    }

    /**
     * Screen-level record with eight required content fields. It has no episode, visitor or page
     * type keys.
     */
    fun episodesScreen(
        contentId: String,
        contentTitle: String,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String
    ) {
        tracker.sendScreen("episodes", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
        })
    }

    /**
     * Same eight keys as episodesScreen, under the content_detail screen name.
     */
    fun contentDetailScreen(
        contentId: String,
        contentTitle: String,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String
    ) {
        tracker.sendScreen("content_detail", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
        })
    }

    /**
     * The only screen method that sends full episode context. The map is typed String to Any so
     * that String, Int and Boolean values can share it, whereas every other method here builds a
     * String-to-String map.
     */
    fun viewerScreen(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        viewerDirection: ViewerDirection,
        genre2: String,
        genre3: String,
        tags: String
    ) {
        // Order, latest flag and page count are passed as raw values here, not as strings
        tracker.sendScreen("viewer", mutableMapOf<String, Any>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder)
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest)
            put("episode_page_count", episodePageCount)
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            // The viewer direction is sent through its enum `value`, like the other enums. Only
            // the numeric and Boolean fields stay unconverted in this map.
            put("viewer_direction", viewerDirection.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
        })
    }

    /**
     * Name-only screen for the coin charge page.
     */
    fun coinChargeScreen() {
        tracker.sendScreen("coin_charge")
    }

    fun coinHistoryScreen() {
        tracker.sendScreen("coin_history")
    }

    fun tradeLawNotationScreen() {
        tracker.sendScreen("trade_law_notation")
    }

    fun contractScreen() {
        tracker.sendScreen("contract")
    }

    fun paymentLawNotationScreen() {
        tracker.sendScreen("payment_law_notation")
    }

    /**
     * The trailing comma after the single pair is allowed by Kotlin and adds nothing to the map.
     */
    fun searchKeywordScreen(eventLabel: String) {
        tracker.sendScreen("search_keyword", mapOf(
            "event_label" to eventLabel,
        ))
    }

    /**
     * When tags is null, the screen is still sent, but with an empty map rather than no map.
     */
    fun searchTagScreen(tags: String? = null) {
        tracker.sendScreen("search_tag", mutableMapOf<String, String>().apply {
            if (tags != null) put("tags", tags)
        })
    }

    /**
     * Either genre may be given alone. For example, genre2 = "A" with genre3 = null sends only
     * "genre2" to "A". With both null, an empty map is passed.
     */
    fun searchGenreScreen(genre2: String? = null, genre3: String? = null) {
        tracker.sendScreen("search_genre", mutableMapOf<String, String>().apply {
            if (genre2 != null) put("genre2", genre2)
            if (genre3 != null) put("genre3", genre3)
        })
    }

    fun searchShowmoreLabelsScreen() {
        tracker.sendScreen("search_showmore-labels")
    }

    fun searchShowmoreGenresScreen() {
        tracker.sendScreen("search_showmore-genres")
    }

    fun searchShowmoreAdvertisedComicsScreen() {
        tracker.sendScreen("search_showmore-advertised-comics")
    }

    /**
     * Name-only screen. The string is sent as written.
     */
    fun cyvoriaScreen() {
        tracker.sendScreen("cyvoria")
    }

    fun notificationSettingScreen() {
        tracker.sendScreen("notification_setting")
    }

    fun feedbackScreen() {
        tracker.sendScreen("feedback")
    }

    fun faqScreen() {
        tracker.sendScreen("faq")
    }

    fun contentLicenseScreen() {
        tracker.sendScreen("content_license")
    }

    fun privacyPolicyScreen() {
        tracker.sendScreen("privacy_policy")
    }

    /**
     * Name-only screen, followed by the account delete screen, which is also name-only.
     */
    fun accountMigrationScreen() {
        tracker.sendScreen("account_migration")
    }

    fun accountDeleteScreen() {
        tracker.sendScreen("account_delete")
    }

    /**
     * Same parameters, defaults and null-skipping as contentFollowOn, under the share event name.
     * Callers must use named arguments for fields after a skipped episode parameter.
     */
    fun share(
        contentId: String,
        contentTitle: String,
        episodeId: String? = null,
        episodeTitle: String? = null,
        episodeOrder: Int? = null,
        episodeContentType: EpisodeContentType? = null,
        isLatest: Boolean? = null,
        episodePageCount: Int? = null,
        readType: ReadType? = null,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        tracker.sendEvent("share", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            if (episodeId != null) put("episode_id", episodeId)
            if (episodeTitle != null) put("episode_title", episodeTitle)
            if (episodeOrder != null) put("episode_order", episodeOrder.toString())
            if (episodeContentType != null) put("episode_content_type", episodeContentType.value)
            if (isLatest != null) put("is_latest", isLatest.toString())
            if (episodePageCount != null) put("episode_page_count", episodePageCount.toString())
            if (readType != null) put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }

    /**
     * Content and episode fields are all optional and skipped when null, so a record may carry
     * only event_label, virtual_currency_name and value. For example, value = 50 is sent as "50".
     */
    fun earnVirtualCurrency(
        contentId: String? = null,
        contentTitle: String? = null,
        episodeId: String? = null,
        episodeTitle: String? = null,
        eventLabel: String,
        virtualCurrencyName: VirtualCurrencyName,
        value: Int
    ) {
        // Optional keys are put first and the three required ones last. Presence, not position, is
        // what differs between calls.
        tracker.sendEvent("earn_virtual_currency", mutableMapOf<String, String>().apply {
            if (contentId != null) put("content_id", contentId)
            if (contentTitle != null) put("content_title", contentTitle)
            if (episodeId != null) put("episode_id", episodeId)
            if (episodeTitle != null) put("episode_title", episodeTitle)
            put("event_label", eventLabel)
            put("virtual_currency_name", virtualCurrencyName.value)
            put("value", value.toString())
        })
    }

    /**
     * Every field is required here, unlike earnVirtualCurrency, and there is no event label. mapOf
     * works because no key is conditional.
     */
    fun spendVirtualCurrency(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        virtualCurrencyName: VirtualCurrencyName,
        value: Int
    ) {
        tracker.sendEvent("spend_virtual_currency", mapOf(
            "content_id" to contentId,
            "content_title" to contentTitle,
            "episode_id" to episodeId,
            "episode_title" to episodeTitle,
            "virtual_currency_name" to virtualCurrencyName.value,
            "value" to value.toString()
        ))
    }

    /**
     * The fullest event record. It has 18 required fields, with every enum reduced to its `value`
     * and every number or flag converted to a string.
     */
    fun episodeRead(
        contentId: String,
        contentTitle: String,
        episodeId: String,
        episodeTitle: String,
        episodeOrder: Int,
        episodeContentType: EpisodeContentType,
        isLatest: Boolean,
        episodePageCount: Int,
        readType: ReadType,
        departmentId: String,
        labelName: String,
        comicType: ComicType,
        viewerDirection: ViewerDirection,
        genre2: String,
        genre3: String,
        tags: String,
        visitorType: VisitorType,
        pageType: PageType
    ) {
        // All 18 keys are always present in each episode_read record.
        tracker.sendEvent("episode_read", mutableMapOf<String, String>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("episode_id", episodeId)
            put("episode_title", episodeTitle)
            put("episode_order", episodeOrder.toString())
            put("episode_content_type", episodeContentType.value)
            put("is_latest", isLatest.toString())
            put("episode_page_count", episodePageCount.toString())
            put("read_type", readType.value)
            put("department_id", departmentId)
            put("label_name", labelName)
            put("comic_type", comicType.value)
            // Unlike goodButtonOn and endOfBook, this event includes the viewer direction, placed
            // between comic_type and genre2.
            put("viewer_direction", viewerDirection.value)
            put("genre2", genre2)
            put("genre3", genre3)
            put("tags", tags)
            put("visitor_type", visitorType.value)
            put("page_type", pageType.value)
        })
    }
}
