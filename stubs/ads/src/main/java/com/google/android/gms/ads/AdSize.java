/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
