/*
 * Mutable pair of a frame bitmap and that frame's delay.
 */
package com.amoad;

import android.graphics.Bitmap;

public final class CachedBitmap {
    public Bitmap bitmap;
    public int frameDelay;
}
