/*
 * Runs one ImageLoader2 load for its request and turns an OutOfMemoryError into error 9002, posted
 * through the loader's main handler. The request's key is released whether the load succeeds,
 * fails or throws.
 */
package com.amoad;

public final class AdLoadTask implements Runnable {

    public final ImageLoader2 loader;
    public final ViewabilityTracker2 request;

    public AdLoadTask(ImageLoader2 loader, ViewabilityTracker2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        ViewabilityTracker2 request = this.request;
        ImageLoader2 loader = this.loader;
        try {
            ImageLoader2.load(loader, request);
        } catch (OutOfMemoryError err) {
            // The error is only reported when request.extra is set; otherwise it is dropped.
            if (request.extra != null) {
                ImageLoader2.postResult(loader.mainHandler, request, null, new AMoAdError(9002, "メモリ不足のため広告を表示できません。", err));
            }
        } finally {
            ImageLoader2.releaseKey(loader, (String) request.context);
        }

    }

    @Override
    public final String toString() {
        return String.valueOf(request.getVisibilityState());
    }
}
