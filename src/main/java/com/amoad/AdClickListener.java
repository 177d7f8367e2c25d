/*
 * Handles a tap on an ad view by opening this listener's URL, either at once or after a one-second
 * zoom animation. The open flag is taken from the view's ad config before branching, so both paths
 * get the same decision.
 */
package com.amoad;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class AdClickListener implements View.OnClickListener {
    public final AMoAdView adView;
    public final String url;
    public final boolean animate;

    public AdClickListener(AMoAdView adView, String url, boolean animate) {
        this.adView = adView;
        this.url = url;
        this.animate = animate;
    }


    @Override
    public final void onClick(View view) {
        AMoAdView amoadView = adView;
        // The flag is read at click time from the current ad config, not at construction.
        boolean open = AMoAdView.shouldOpen(AMoAdView.getAdConfig(amoadView));
        if (animate) {
            // アニメーション
            Animation anim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                    Animation.ABSOLUTE, amoadView.getWidth() / 2, Animation.ABSOLUTE, amoadView.getHeight() / 2);
            // The scale runs from 1.0 to 1.3 on both axes around the view's center, with the pivot
            // in absolute pixels: a 200×100 view pivots at (100, 50), and integer division drops
            // the half pixel for odd sizes.
            anim.setDuration(1000);
            // In this branch nothing opens the URL directly; this listener and the open flag are
            // handed to ClickAnimationListener instead.
            anim.setAnimationListener(new ClickAnimationListener(this, open));
            amoadView.startAnimation(anim);

        } else {
            amoadView.openUrl(url, open);
        }
    }
}
