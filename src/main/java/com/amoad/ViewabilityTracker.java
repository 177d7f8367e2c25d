/*
 * Counts consecutive page transforms in which the page is shown at a position of at least 0.5, and
 * sends the impression once that count times shortDelayMs reaches longDelayMs, then stops
 * tracking. Any frame that fails the check resets the count, and an impression already sent stops
 * tracking at once.
 */
package com.amoad;

import android.content.Context;
import android.view.View;

public final class ViewabilityTracker implements PageTransformer {
    public final AdContainerView container;
    /**
     * Qualifying transforms in a row; reset to 0 by any frame that fails the check.
     */
    public int exposureCount;

    public ViewabilityTracker(AdContainerView container) {
        this.container = container;
        exposureCount = 0;
    }

    @Override
    public final void transform(View page, float position) {
        // Checked first, so an impression sent elsewhere stops tracking without counting.
        if (AdItem.isImpressionSent(container.adItem)) {
            container.stopTracking(page);
        } else if (!page.isShown() || position < 0.5) {
            exposureCount = 0;
        } else {
            // the count before this call decides whether the view was shown long enough
            if (exposureCount++ * ViewHandlerRegistry.shortDelayMs >= ViewHandlerRegistry.longDelayMs) {
                // For example, if shortDelayMs were 100 and longDelayMs 1000, the send happens on
                // the 11th qualifying call in a row, when the count before the increment is 10.
                Context context = container.getContext();
                (container.adItem).sendImpression(context);
                // Tracking stops right after the send.
                container.stopTracking(page);
            }
        }
    }
}
