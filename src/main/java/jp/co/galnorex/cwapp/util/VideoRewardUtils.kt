/*
 * Limits the video reward animation to once per calendar day, using a timestamp kept in InAppData;
 * call videoRewardAnimationRun after showing it so later checks that day return false.
 */
package jp.co.galnorex.cwapp.util

import jp.co.galnorex.cwapp.util.inapp.InAppData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object VideoRewardUtils : KoinComponent {
    private val _inAppData: InAppData by inject()

    /**
     * 動画報酬アニメーションを表示するかどうか
     */
    fun shouldShowRewardAnimation(): Boolean {
        var showAnimation = true
        _inAppData.lastVideoRewardAnimationTimestamp().let { millis ->
            if (millis != null) {
                val lastAnimationTime = DateUtils.timestampToDateTime(millis)
                val today = DateUtils.getCurrentDateTime()
                // Only year, month and day are compared, so a run at 23:50 yesterday still shows
                // at 00:10 today, while any run earlier today blocks it.
                showAnimation = (today.year != lastAnimationTime.year
                        || today.month != lastAnimationTime.month
                        || today.day != lastAnimationTime.day)
            }
        }
        return showAnimation
    }

    /**
     * 動画報酬アニメーションを表示した時間を保持する
     */
    fun videoRewardAnimationRun() {
        // 現在日時に更新
        val timestamp = DateUtils.getCurrentTimestamp()
        _inAppData.videoRewardAnimationRun(timestamp)
    }
}
