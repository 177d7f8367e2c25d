/*
 * Constraint layout that centers the activity's video view at the given aspect ratio on a black
 * background and stacks three overlays above it.
 */
package com.amoad;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class InterstitialVideoLayout extends ConstraintLayout {
    
    public InterstitialVideoLayout(AMoAdInterstitialVideoActivity interstitialVideoActivity, Context context, String dimensionRatio) {
        super(context);
        
        // A view can have only one parent, so the video view is detached first; adding it while
        // still attached would throw.
        if (AMoAdInterstitialVideoActivity.getVideoView(interstitialVideoActivity).getParent() != null) {
            ((ViewGroup) AMoAdInterstitialVideoActivity.getVideoView(interstitialVideoActivity).getParent()).removeView(AMoAdInterstitialVideoActivity.getVideoView(interstitialVideoActivity));
        }
        addView(AMoAdInterstitialVideoActivity.getVideoView(interstitialVideoActivity));
        // The id must be set before applyTo, which finds constrained children by id; 1 is the id
        // every ConstraintSet call below refers to.
        AMoAdInterstitialVideoActivity.getVideoView(interstitialVideoActivity).setId(1);
        
        ConstraintSet set = new ConstraintSet();
        set.setDimensionRatio(1, dimensionRatio);
        // Zero means match constraint, so with all four edges tied to the parent the ratio sets
        // the largest size that fits, centered.
        set.constrainWidth(1,0);
        set.constrainHeight(1, 0);
        set.connect(1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(1, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.connect(1, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(1, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        
        set.applyTo(this);
        // Added after applyTo, so the set places no constraints on them; later children draw on
        // top, leaving the top overlay uppermost.
        addView(AMoAdInterstitialVideoActivity.getBottomOverlay(interstitialVideoActivity));
        addView(AMoAdInterstitialVideoActivity.getMiddleOverlay(interstitialVideoActivity));
        addView(AMoAdInterstitialVideoActivity.getTopOverlay(interstitialVideoActivity));
        
        setBackgroundResource(android.R.color.black);
    }
    
}
