/*
 * Exposes two DisplayManager lookups as static methods marked @DoNotInline, so each call stays in
 * its own method instead of being inlined into callers.
 */
package app.display;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.DoNotInline;

/**
 * Helper for accessing features in {@link android.hardware.display.DisplayManager}.
 */
public abstract class DisplayManagerCompat {

    @DoNotInline
    public static Display getDisplay(DisplayManager displayManager, int displayId) {
        // DisplayManager.getDisplay returns null when no display has this id.
        return displayManager.getDisplay(displayId);
    }

    @DoNotInline
    public static Display[] getDisplays(DisplayManager displayManager) {
        return displayManager.getDisplays();
    }
}
