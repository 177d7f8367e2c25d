/*
 * State-list drawable that shows one bitmap in every state and, while pressed, tints it with a
 * color filter.
 */
package com.amoad;

import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 押下時に色を変える StateListDrawable
 */
public final class PressedColorFilterDrawable extends StateListDrawable {
    
    public final int pressedColor;
    
    public PressedColorFilterDrawable(BitmapDrawable dr) {
        // ARGB value for partly transparent black; with SRC_ATOP it is painted only over the
        // bitmap's non-transparent pixels.
        this.pressedColor = 0x66000000;
        
        // Both entries use the same bitmap, so the darkening comes only from the filter set in
        // onStateChange.
        addState(new int[] { android.R.attr.state_pressed }, dr);
        addState(new int[0], dr);
    }
    
    @Override
    public final boolean isStateful() {
        // Returning true makes the hosting view pass its state changes to onStateChange.
        return true;
    }
    
    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean pressed = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_pressed) {
                pressed = true;
                break;
            }
        }
        if (pressed) {
            setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        
        return super.onStateChange(stateSet);
    }
}
