/*
 * Runs one ad load by calling AdLoader2.loadAd with the stored loader and tracker. An
 * OutOfMemoryError becomes AMoAdError 9002, which is posted to the loader's handler as an
 * AdTaskRunnable of kind 0. finishLoading is then called with the tracker's viewHash.
 */
package com.amoad;

import android.os.Handler;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader2 loader;
    public final ViewabilityTracker2 request;

    public AdLoadRunnable(AdLoader2 loader, ViewabilityTracker2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        ViewabilityTracker2 tracker = this.request;
        AdLoader2 adLoader = this.loader;
        try {
            AdLoader2.loadAd(adLoader, tracker);
        } catch (OutOfMemoryError e) {
            // The error is reported only when the tracker's extra holds an AdHandler, and it
            // carries no MediaPlayer.
            if (((AdHandler) tracker.extra) != null) {
                Handler handler = adLoader.handler;
                AMoAdError aMoAdError = new AMoAdError(9002, "メモリ不足のため広告を表示できません。", e);
                if (((AdHandler) tracker.extra) != null) {
                    handler.post(new AdTaskRunnable(0, aMoAdError, tracker, null));
                }
            }
        } finally {
            // Because this is in finally, finishLoading runs after success, after the
            // out-of-memory path and after any other throwable.
            AdLoader2.finishLoading(adLoader, (String) tracker.viewHash);
        }
    }

    @Override
    public final String toString() {
        return "" + this.request.getVisibilityState();
    }
}
