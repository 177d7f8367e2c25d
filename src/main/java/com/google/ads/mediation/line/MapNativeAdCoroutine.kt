/*
 * Maps the ad's fields first, so they are set before onSuccess receives it. It then stores the
 * returned callback and registers itself for events.
 */
package com.google.ads.mediation.line

/**
 * LINEのネイティブ広告SDKから渡された広告の各種情報をGoogleが求める形に変換し、
 * 読み込み成功を通知してイベントリスナーを登録します。
 *
 * @receiver LINEが提供するネイティブ広告情報を反映する先のオブジェクト
 */
suspend fun LineNativeAd.mapNativeAdCoroutine() {
    mapNativeAd()

    mediationNativeAdCallback = mediationNativeAdLoadCallback.onSuccess(this)
    nativeAd.setEventListener(this)
}
