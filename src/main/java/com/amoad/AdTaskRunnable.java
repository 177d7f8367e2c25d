/*
 * Runs one of six tasks chosen by kind. Kind 0 attaches a prepared MediaPlayer to a native main
 * video view and reports Success or Failure. Kind 1 delivers an infeed ad list, kind 2 shows ad
 * data in an AMoAdView, and kind 3 passes a result to a ResultListener. Kind 4 writes image bytes
 * into the disk cache, and every other kind hands an image result to an ImageCallback. The meaning
 * of target, argument and extra depends on kind, so callers must pass the matching types or run
 * throws ClassCastException.
 */
package com.amoad;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

import org.json.JSONObject;

/**
 * Runs one of several small UI or cache tasks, selected by {@code kind}.
 */
public final class AdTaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    /**
     * Values from 0 to 4 select their own branch in run, and anything else falls to the default
     * branch.
     */
    public final int kind;

    /**
     * Both constructors store the same four fields. They differ only in the static type of extra,
     * which decides which overload a call site binds to.
     */
    public AdTaskRunnable(int kind, Serializable extra, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public AdTaskRunnable(int kind, Object extra, Object target, Object argument) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ViewabilityTracker2 viewabilityTracker = (ViewabilityTracker2) this.target;
                // Nothing in this branch runs, not even the failure callback, unless isTagMatching
                // returns true.
                if (viewabilityTracker.isTagMatching()) {
                    AdHandler adHandler = (AdHandler) viewabilityTracker.extra;
                    MediaPlayer mediaPlayer = (MediaPlayer) this.argument;
                    AMoAdError error = (AMoAdError) this.extra;
                    AMoAdNativeMainVideoView videoView =
                            (AMoAdNativeMainVideoView) ((NativeVideoRequest) adHandler.request).mainVideoViewRef.get();
                    Result result;
                    // Success needs both a view still reachable through mainVideoViewRef and a
                    // non-null player, and the impression is tracked only on this path.
                    if (videoView != null && mediaPlayer != null) {
                        videoView.setMediaPlayer(mediaPlayer);
                        videoView.setNativeInfo(((NativeVideoRequest) adHandler.request).nativeInfo);
                        NativeVideoRequest trackedRequest = (NativeVideoRequest) adHandler.request;
                        AdTracker.trackImpression(trackedRequest.context, trackedRequest.adId,
                                trackedRequest.nativeInfo, trackedRequest.tag);
                        result = Result.Success;
                    } else {
                        // A missing view or player counts as Failure, and the request's listener
                        // gets onFailure with sid, tag and adId.
                        NativeVideoRequest failedRequest = (NativeVideoRequest) adHandler.request;
                        failedRequest.listener.onFailure(failedRequest.sid, failedRequest.tag, failedRequest.adId);
                        result = Result.Failure;
                    }
                    NativeVideoRequest currentRequest = (NativeVideoRequest) adHandler.request;
                    String sid = currentRequest.sid;
                    String tag = currentRequest.tag;
                    View templateView = (View) currentRequest.templateViewRef.get();
                    AdEventListener adEventListener = ((NativeVideoRequest) adHandler.request).eventListener;
                    // The event listener hears the result only when both the template view and the
                    // listener exist; the error passed along is whatever extra held, such as the
                    // 9002 error from AdLoadRunnable.
                    if (templateView == null || adEventListener == null) {
                        return;
                    }
                    adEventListener.notifyResult(sid, tag, templateView, result, error);
                }
                return;
            }
            case 1:
                ((InfeedAdLoadListener) this.target).onLoad((AdList) this.argument, (AdResult) this.extra);
                return;
            case 2:
                ((AMoAdView) this.target).showAd((AdData) this.argument, false);
                return;
            case 3: {
                // For kind 3 the Result arrives in target and the JSON payload in argument. A
                // holder without a listener makes this a no-op.
                ResultHolder resultHolder = (ResultHolder) this.extra;
                ResultListener resultListener = resultHolder.resultListener;
                if (resultListener != null) {
                    resultListener.onResult(resultHolder.sid, resultHolder.tag, (Result) this.target, (JSONObject) this.argument);
                    return;
                }
                return;
            }
            case 4: {
                DiskCache2 diskCache = ((ImageLoader2) this.extra).diskCache;
                String imageKey = (String) this.target;
                byte[] imageData = (byte[]) this.argument;
                // A null key or null bytes skips caching entirely.
                if (imageKey != null && imageData != null) {
                    // Holding diskCache.lock serializes this write with other code locking the
                    // same object. A null cache field means nothing is written.
                    synchronized (diskCache.lock) {
                        if (diskCache.cache != null) {
                            // The image key goes through toCacheKey once, so the lookup and the
                            // edit use the same key.
                            String cacheKey = DiskCache2.toCacheKey(imageKey);
                            OutputStream outputStream = null;
                            try {
                                DiskCacheSnapshot snapshot = diskCache.cache.get(cacheKey);
                                // Bytes are written only on a miss, so an existing entry is never
                                // overwritten.
                                if (snapshot == null) {
                                    // When edit returns null the key is left unwritten and no
                                    // stream is opened.
                                    NativeAdManager editor = diskCache.cache.edit(-1L, cacheKey);
                                    if (editor != null) {
                                        outputStream = editor.newOutputStream();
                                        outputStream.write(imageData);
                                        editor.commit();
                                        // If write or commit throws, the finally block closes the
                                        // stream instead and ignores any IOException from that
                                        // close.
                                        outputStream.close();
                                    }
                                } else {
                                    // already cached: only release the snapshot
                                    snapshot.streams[0].close();
                                }
                            } catch (IOException e) {
                                // Failures are only logged and never rethrown, so a failed cache
                                // write does not stop the caller.
                                AMoAdLogger.getInstance().e("addBitmapToCache - ".concat(String.valueOf(e)));
                            } catch (Exception e) {
                                AMoAdLogger.getInstance().e("addBitmapToCache - ".concat(String.valueOf(e)));
                            } finally {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ViewabilityTracker2 viewabilityTracker = (ViewabilityTracker2) this.target;
                // Hands argument as an AdItem and extra as an AMoAdError to the ImageCallback held
                // in the tracker's extra, but only when the tag check passes.
                if (viewabilityTracker.isTagMatching()) {
                    ((ImageCallback) viewabilityTracker.extra).onResult((AdItem) this.argument, (AMoAdError) this.extra);
                }
                return;
            }
        }
    }
}
