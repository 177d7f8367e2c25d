/*
 * Callback taking a View and a float position; ViewHandlerRegistry queues implementations as
 * listeners.
 */
package com.amoad;

import android.view.View;

public interface PageTransformer {
    void transform(View page, float position);
}
