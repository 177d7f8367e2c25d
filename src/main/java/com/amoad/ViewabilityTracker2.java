/*
 * One class plays several callback roles, selected by the kind that each of its four constructors
 * sets. The three Object fields hold different things for each kind and are cast back when used.
 * Kinds 1 and 3 tag a view with a string under the key Integer.MAX_VALUE and later report whether
 * the view still carries that tag and where it sits on screen. Kind 2 holds a button, a context
 * and ad data for onResult. Kind 0 holds a ThresholdView and two states for onEvent.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.lang.ref.WeakReference;

public final class ViewabilityTracker2 implements ImageCallback, AdLoadCallback {
    public final Object extra;
    public final Object context;
    public final Object ref;

    public final int kind;

    public ViewabilityTracker2(View view, String tag, AdLoadCallback callback) {
        // The tag is written onto the view so that, if the view is later tagged for another ad,
        // isTagMatching returns false for this tracker.
        this.kind = 1;
        if (view != null) {
            view.setTag(Integer.MAX_VALUE, tag);
        }
        this.ref = new WeakReference<>(view);
        this.context = tag;
        this.extra = callback;
    }

    public ViewabilityTracker2(AMoAdNativeMainVideoView videoView, String tag, AdHandler adHandler) {
        this.kind = 3;
        if (videoView != null) {
            videoView.setTag(Integer.MAX_VALUE, tag);
        }
        this.ref = new WeakReference<>(videoView);
        this.context = tag;
        this.extra = adHandler;
    }

    public ViewabilityTracker2(WeakReference weakReference, Context context, AdData adData) {
        this.kind = 2;
        this.ref = weakReference;
        this.context = context;
        this.extra = adData;
    }

    /**
     * For this kind, ref and context hold states rather than a reference and a context, so the
     * view-based methods cannot use them.
     */
    public ViewabilityTracker2(ThresholdView thresholdView, NativeVideoView.State state, NativeVideoView.State state2) {
        this.kind = 0;
        this.extra = thresholdView;
        this.ref = state;
        this.context = state2;
    }

    /**
     * Returns 0 when the view is gone or its tag no longer matches, 1 when it is not shown,
     * 2 when shown but its origin lies outside the visible frame, and 3 when it lies inside.
     */
    public final int getVisibilityState() {
        // Kind 1 and every other kind run the same code. Any exception, including a failed cast on
        // a kind that does not hold a tagged view, ends in 0.
        switch (this.kind) {
            case 1:
                try {
                    View view = (View) ((WeakReference) ref).get();
                    if (view != null && isTagMatching()) {
                        if (view.isShown()) {
                            // The reference is read a second time; if it was cleared between the
                            // two reads, the result is 2.
                            View currentView = (View) ((WeakReference) ref).get();
                            if (currentView != null) {
                                int[] location = new int[2];
                                currentView.getLocationInWindow(location);
                                Rect rect = new Rect();
                                currentView.getWindowVisibleDisplayFrame(rect);
                                // Only the view's top-left corner is tested. A view at (100, 1900)
                                // gives 2 when the visible frame ends at y 1800, even if part of
                                // the view is inside it.
                                if (rect.contains(location[0], location[1])) {
                                    return 3;
                                }
                            }
                            return 2;
                        }
                        return 1;
                    }
                } catch (Exception unused) {
                }
                return 0;
            default:
                try {
                    View view = (View) ((WeakReference) ref).get();
                    if (view != null && isTagMatching()) {
                        if (view.isShown()) {
                            View currentView = (View) ((WeakReference) ref).get();
                            if (currentView != null) {
                                int[] location = new int[2];
                                currentView.getLocationInWindow(location);
                                Rect rect = new Rect();
                                currentView.getWindowVisibleDisplayFrame(rect);
                                if (rect.contains(location[0], location[1])) {
                                    return 3;
                                }
                            }
                            return 2;
                        }
                        return 1;
                    }
                } catch (Exception unused) {
                }
                return 0;
        }
    }

    public final boolean isTagMatching() {
        switch (this.kind) {
            case 1: {
                View view = (View) ((WeakReference) ref).get();
                if (view != null) {
                    // If the view has no tag under this key, toString throws. getVisibilityState
                    // catches that and reports 0.
                    return TextUtils.equals(view.getTag(Integer.MAX_VALUE).toString(), (String) context);
                }
                // Once the view has been collected, the result depends only on whether a callback
                // was supplied; getVisibilityState checks the view first, so it does not rely on
                // this branch.
                return (AdLoadCallback) extra != null;
            }
            default: {
                View view = (View) ((WeakReference) ref).get();
                if (view != null) {
                    return TextUtils.equals(view.getTag(Integer.MAX_VALUE).toString(), (String) context);
                }
                return (AdHandler) extra != null;
            }
        }
    }

    @Override
    public final void onEvent(Object event) {
        // This assumes kind 0. It posts a runnable carrying this tracker and the event to the
        // ThresholdView's handler, so the work runs on that handler's thread.
        AdEvent adEvent = (AdEvent) event;
        ((ThresholdView) extra).handler.post(new androidx.browser.customtabs.d_2(9, this, adEvent));
    }

    @Override
    public final void onResult(AdItem adItem, AMoAdError aMoAdError) {
        // This assumes kind 2, with ref holding the button. The error argument is not read, and
        // nothing happens if the button has been collected.
        Button button = (Button) ((WeakReference) ref).get();
        if (button != null) {
            Context ctx = (Context) this.context;
            AdTracker.applyImage(ctx, button, adItem.bitmap, null);
            AdData adData = (AdData) this.extra;
            if (!TextUtils.isEmpty(adData.extraImageUrl)) {
                // The second image is requested through a new kind 1 tracker around a throwaway
                // Button tagged with the extra URL; its callback receives this tracker and the
                // first item.
                ImageLoader2.getInstance(ctx).request(new ViewabilityTracker2(new Button(ctx), adData.extraImageUrl, new android.support.v4.media.s_2(this, adItem, 5)));
            }
        }
    }
}
