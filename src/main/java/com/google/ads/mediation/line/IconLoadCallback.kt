/*
 * Turns a loaded icon bitmap into a drawable and sets it as the ad's icon.
 */
package com.google.ads.mediation.line

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.five_corp.ad.FiveAdNative

/**
 * LINEのネイティブ広告SDKから広告画像の取得完了の通知を受け取るためのコールバックです。
 *
 * @property ad LINEが提供するアイコン画像がセットされる対象の広告
 */
class IconLoadCallback(val ad: LineNativeAd) : FiveAdNative.LoadImageCallback {
    /** Androidのリソースです。画像の取得完了時に広告のコンテキストから取得します。 */
    private val resources get() = ad.context.resources

    override fun onImageLoad(bitmap: Bitmap?) {
        // A null bitmap yields no drawable, so the ad's icon is left unchanged. Resources are read
        // from the ad's context at this point.
        val drawable = bitmap?.run { BitmapDrawable(resources, bitmap) }
        drawable?.let { ad.setIcon(LineNativeAd.LineNativeImage(it)) }
    }
}
