/*
 * Connects a native ad unit to a caller's view. bindView records the listeners, the analytics and
 * a weak reference to the view, then asks the shared NativeAdManager to load an ad using an
 * AdRequestTask built from those values. refresh issues the same request from the stored fields
 * and does nothing until bindView has set viewRef. reset clears ad content from the bound view by
 * looking up its children through fixed tag strings.
 */
package com.amoad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class NativeAdBinder extends NativeAdBase {

    @Nullable
    public AdEventListener eventListener;

    @Nullable
    public AMoAdNativeFailureListener failureListener;

    @Nullable
    public Analytics analytics;

    @Nullable
    public WeakReference<View> viewRef;

    public NativeAdBinder(@NonNull Context context, @NonNull String adUnitId, @Nullable String tag) {
        super(context, adUnitId, tag);
    }

    public final void bindView(@NonNull View view, @Nullable AMoAdNativeFailureListener failureListener, @Nullable AdEventListener eventListener, @Nullable AMoAdNativeViewCoder viewCoder, Analytics analytics) {
        this.failureListener = failureListener;
        this.eventListener = eventListener;
        this.analytics = analytics;
        this.viewRef = new WeakReference<>(view);
        // A null viewCoder keeps the coder already held in the inherited field, so an earlier
        // coder survives a later bind that passes none.
        if (viewCoder != null) {
            this.viewCoder = viewCoder;
        }
        NativeAdManager.getInstance(this.context).loadAd(this.adUnitId, new AdRequestTask(this.viewRef, this.tag, this.eventListener, failureListener, analytics, this.context, this.viewCoder));
    }

    @Override // com.amoad.NativeAdBase
    public final void reset() {
        View view;
        WeakReference<View> weakReference = this.viewRef;
        // This is a no-op if bindView never ran or the bound view has been garbage-collected.
        if (weakReference == null || (view = weakReference.get()) == null) {
            return;
        }
        // Each child is cleared only if it is found and has the expected type; a missing or
        // differently typed child is skipped.
        View titleLongView = view.findViewWithTag("AMoAdNativeViewTitleLong");
        if (titleLongView instanceof TextView) {
            ((TextView) titleLongView).setText((CharSequence) null);
        }
        View titleShortView = view.findViewWithTag("AMoAdNativeViewTitleShort");
        if (titleShortView instanceof TextView) {
            ((TextView) titleShortView).setText((CharSequence) null);
        }
        View serviceNameView = view.findViewWithTag("AMoAdNativeViewServiceName");
        if (serviceNameView instanceof TextView) {
            ((TextView) serviceNameView).setText((CharSequence) null);
        }
        View iconImageView = view.findViewWithTag("AMoAdNativeViewIconImage");
        if (iconImageView instanceof ImageView) {
            ((ImageView) iconImageView).setImageBitmap(null);
        }
        View mainImageView = view.findViewWithTag("AMoAdNativeViewMainImage");
        if (mainImageView instanceof ImageView) {
            ((ImageView) mainImageView).setImageBitmap(null);
        }
        View mainVideoView = view.findViewWithTag("AMoAdNativeViewMainVideo");
        // Both the placeholder image and the media player are detached from the video view.
        if (mainVideoView instanceof AMoAdNativeMainVideoView) {
            AMoAdNativeMainVideoView aMoAdNativeMainVideoView = (AMoAdNativeMainVideoView) mainVideoView;
            aMoAdNativeMainVideoView.setImage(null);
            aMoAdNativeMainVideoView.setMediaPlayer(null);
        }
        // The touch listener is removed from the link child if one exists; otherwise it is removed
        // from the bound root view.
        View linkView = view.findViewWithTag("AMoAdNativeViewLink");
        View touchTarget = linkView;
        if (linkView == null) {
            touchTarget = view;
        }
        touchTarget.setOnTouchListener(null);
    }

    @Override // com.amoad.NativeAdBase
    public final void refresh() {
        WeakReference<View> weakReference = this.viewRef;
        if (weakReference != null) {
            // The same weak reference is reused, so the request is still issued even if the view
            // has since been collected.
            NativeAdManager.getInstance(this.context).loadAd(this.adUnitId, new AdRequestTask(weakReference, this.tag, this.eventListener, this.failureListener, this.analytics, this.context, this.viewCoder));
        }
    }
}
