/*
 * Maps each AMoAdView.RotateTransition ordinal to a fixed case number, 1 for ROTATE through 5 for
 * NONE, so switch statements can branch on an int. Each slot is filled in its own try, so a
 * constant missing at run time leaves only its own slot at 0.
 */
package com.amoad;

public abstract class RotateTransitionSwitchMap {
    public static final int[] $SwitchMap$com$amoad$AMoAdView$RotateTransition = new int[AMoAdView.RotateTransition.values().length];

    static {
        try {
            $SwitchMap$com$amoad$AMoAdView$RotateTransition[AMoAdView.RotateTransition.ROTATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amoad$AMoAdView$RotateTransition[AMoAdView.RotateTransition.SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amoad$AMoAdView$RotateTransition[AMoAdView.RotateTransition.TRANSLATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amoad$AMoAdView$RotateTransition[AMoAdView.RotateTransition.ALPHA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amoad$AMoAdView$RotateTransition[AMoAdView.RotateTransition.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
