/*
 * Stand-in for the LINE ads mediation adapter (not served on Maven Central; an ad network is a service this project does
 * not rebuild). Only the members the app calls: the adapter class names the extras of an ad request.
 */
package com.google.ads.mediation.line;

import android.os.Bundle;

/** The adapter's extras: whether ads play with sound. */
public final class LineExtras {
    private final boolean enableAdSound;

    public LineExtras(boolean enableAdSound) {
        this.enableAdSound = enableAdSound;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("enable_ad_sound", enableAdSound);
        return bundle;
    }
}
