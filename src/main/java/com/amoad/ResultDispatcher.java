/*
 * Delivers one ad result to a callback through owner.notifyResult. It reports Empty when the queue
 * is empty and loadAds also reports Empty, Success with the ad from nextAd(index), or Failure when
 * that ad is null.
 */
package com.amoad;

public final class ResultDispatcher implements Runnable {

    public final AdLoader3 owner;
    public final AdCallback callback;
    public final int index;

    public ResultDispatcher(AdLoader3 owner, AdCallback callback, int index) {
        this.owner = owner;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void run() {
        AdLoader3 owner = this.owner;
        boolean empty = owner.ads.isEmpty();
        AdCallback callback = this.callback;
        AMoAdNativeListener.Result result;
        result = AMoAdNativeListener.Result.Empty;
        // The short circuit keeps loadAds from running unless the queue is empty; any other result
        // from it falls through to nextAd.
        if (empty && result == AdLoader3.loadAds(owner)) {
            owner.notifyResult(null, result, callback);
            return;
        }

        AdData2 adData = owner.nextAd(index);
        if (adData != null) {
            owner.notifyResult(adData, AMoAdNativeListener.Result.Success, callback);
        } else {
            owner.notifyResult(null, AMoAdNativeListener.Result.Failure, callback);
        }
    }
}
