/*
 * Holds the state of one interstitial ad. load creates and configures an AMoAdView and tracks the
 * loading and loaded flags. showDialog frames that banner in a full-screen, non-cancelable dialog
 * with close and next buttons, and dismiss and reset clear the per-ad state so a later load starts
 * fresh. Sizes are given in dp and converted with density, and the panel swaps width, height and
 * background between portrait and landscape. A missing or finishing activity, or a null context,
 * leads to reset instead of going on.
 */
package com.amoad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class InterstitialDialogController {
    public int backgroundResId;
    public InterstitialAdCallback callback;
    public int closeNormalResId;
    public int closePressedResId;
    public InterstitialAd.OnCloseListener closeListener;
    public Context context;
    /**
     * Multiplier read by dpToPx; while it is 0 every converted size becomes 0.
     */
    public float density;
    public Dialog dialog;
    public Handler handler;
    public int landscapeBackgroundResId;
    public AdLoadListener loadListener;
    /**
     * loading stops a second load from starting, while loaded together with a non-null adView lets
     * load answer at once.
     */
    public boolean loading;
    public boolean loaded;
    /**
     * When true, reloadIfPending starts a new load.
     */
    public boolean autoLoad;
    public int nextNormalResId;
    public int nextPressedResId;
    /**
     * Host activity read by showDialog; a cleared reference or finishing activity means no dialog
     * is built.
     */
    public WeakReference activityRef;
    public AMoAdView adView;
    public InterstitialRequest requestHolder;
    public String sid;
    public boolean shown;
    public int timeoutMillis;

    /** Resolves a drawable resource id from a file name, ignoring its extension. */
    public static int getDrawableResId(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // Everything from the first dot on is cut, so "btn.close.png" looks up "btn". An empty or
        // null name gives 0, as does a name with no matching drawable.
        int indexOf = str.indexOf(".");
        if (indexOf >= 0) {
            str = str.substring(0, indexOf);
        }
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel: density 2.0 and
     * 3.3 dp gives 6.6 + 0.5 = 7.1, stored as 7.
     */
    public final int dpToPx(float f) {
        return (int) ((this.density * f) + 0.5f);
    }

    /**
     * Expects bannerView to come from a prior load.
     */
    public final void showDialog(AMoAdView bannerView) {
        Activity activity = (Activity) this.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            reset();
            return;
        }
        // The banner is rebound to the activity that owns the dialog.
        bannerView.setContext(activity);
        this.dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // ColorDrawable(0) makes the window fully transparent, so only the overlay's translucent
        // black #A3000000 dims the screen.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setOwnerActivity(activity);
        // Outside touches and back-key cancel are both disabled, and key events go to
        // DialogKeyListener instead.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.setOnKeyListener(new DialogKeyListener());
        Dialog shownDialog = this.dialog;
        boolean isLandscape = AdValidator.isLandscape(activity);
        Resources resources = activity.getResources();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.parseColor("#A3000000"));
        FrameLayout panel = new FrameLayout(activity);
        panel.setBackgroundResource(isLandscape ? this.landscapeBackgroundResId : this.backgroundResId);
        // The portrait panel is 310 by 380 dp and landscape swaps this to 380 by 310; gravity 17
        // centers it.
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(dpToPx(isLandscape ? 380.0f : 310.0f), dpToPx(isLandscape ? 310.0f : 380.0f));
        panelParams.gravity = 17;
        overlay.addView(panel, panelParams);
        FrameLayout adContainer = new FrameLayout(activity);
        // The ad slot is a fixed 300 by 250 dp area at the panel's top center (gravity 49). It
        // sits 50 dp down in portrait and 3.3 dp down in landscape.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(dpToPx(300.0f), dpToPx(250.0f));
        containerParams.topMargin = dpToPx(isLandscape ? 3.3f : 50.0f);
        containerParams.gravity = 49;
        panel.addView(adContainer, containerParams);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(-2, -2);
        adParams.gravity = 17;
        adContainer.addView(bannerView, adParams);
        FrameLayout buttonLayer = new FrameLayout(activity);
        // The button layer is 10 dp wider and 40 dp taller than the panel in portrait (swapped in
        // landscape). The 40 dp close button at its top-right corner (gravity 53) therefore sits
        // partly over the panel's corner.
        FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(dpToPx(isLandscape ? 420.0f : 320.0f), dpToPx(isLandscape ? 320.0f : 420.0f));
        layerParams.gravity = 17;
        overlay.addView(buttonLayer, layerParams);
        View closeButton = new Button(activity);
        StateListDrawable closeDrawable = new StateListDrawable();
        closeDrawable.addState(new int[]{-android.R.attr.state_pressed}, resources.getDrawable(this.closeNormalResId));
        closeDrawable.addState(new int[]{android.R.attr.state_pressed}, resources.getDrawable(this.closePressedResId));
        closeButton.setBackgroundDrawable(closeDrawable);
        // The close and next buttons share one listener class, told apart by the codes 0 and 1.
        closeButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(40.0f), dpToPx(40.0f));
        closeParams.gravity = 53;
        buttonLayer.addView(closeButton, closeParams);
        View nextButton = new Button(activity);
        StateListDrawable nextDrawable = new StateListDrawable();
        nextDrawable.addState(new int[]{-android.R.attr.state_pressed}, resources.getDrawable(this.nextNormalResId));
        nextDrawable.addState(new int[]{android.R.attr.state_pressed}, resources.getDrawable(this.nextPressedResId));
        nextButton.setBackgroundDrawable(nextDrawable);
        nextButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        nextButton.setOnTouchListener(new ViewTouchListener(this, 1));
        FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(dpToPx(280.0f), dpToPx(50.0f));
        // The next button is 280 by 50 dp at the panel's bottom center (gravity 81), 15 dp up in
        // portrait and 3.3 dp up in landscape.
        nextParams.gravity = 81;
        nextParams.bottomMargin = dpToPx(isLandscape ? 3.3f : 15.0f);
        panel.addView(nextButton, nextParams);
        shownDialog.setContentView(overlay);
        // Nothing here calls dialog.show(); the only follow-up is a DelayedAction with code 3
        // posted on handler after 300 ms.
        this.handler.postDelayed(new DelayedAction(this, 3), 300L);
    }

    /**
     * There are three outcomes. If an ad is loaded and a view exists, the listener hears Success
     * at once. If a load is already running, only the listener is replaced. Otherwise a new
     * AMoAdView is built with sid, callback and timeout and stored in adView.
     */
    public final void load(AdLoadListener adLoadListener) {
        AMoAdView newView = null;
        this.loadListener = adLoadListener;
        boolean ready = this.loaded && this.adView != null;
        if (ready) {
            if (adLoadListener != null) {
                adLoadListener.onLoaded(this.sid, AdResult.Success, null);
            }
        } else if (!this.loading) {
            this.loading = true;
            if (this.context == null) {
                // Without a context, reset clears the flag that was just set and the listener, and
                // adView ends up null.
                reset();
            } else {
                newView = new AMoAdView(this.context, (byte) 0);
                newView.setResponsiveStyle(true);
                newView.setRotation(false);
                newView.setNetworkTimeoutMillis(this.timeoutMillis);
                newView.setCallback(this.callback);
                newView.setSid(this.sid);
            }
            this.adView = newView;
        }
    }

    /**
     * Because load stores its argument, this also replaces any earlier listener with null.
     */
    public final void reloadIfPending() {
        if (this.autoLoad) {
            load(null);
        }
    }

    /**
     * After dismiss, load builds a new view because adView and loaded are cleared.
     */
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        reset();
    }

    /**
     * Clears every flag and reference tied to the current ad but keeps configuration such as sid,
     * resource ids, context, handler and autoLoad.
     */
    public final void reset() {
        this.shown = false;
        this.adView = null;
        this.dialog = null;
        this.closeListener = null;
        this.loadListener = null;
        this.loading = false;
        this.loaded = false;
    }
}
