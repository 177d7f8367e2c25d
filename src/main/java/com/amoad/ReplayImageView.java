/*
 * Animated image view whose loadFrames fetches a single replay image in the background and routes
 * the result through a handler tied to this view.
 */
package com.amoad;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

public final class ReplayImageView extends AnimatedImageView {
    
    public static final int START_FRAME = 0;
    
    public ReplayImageView(Context context, int width, int height) {
        super(context, width, height);
    }
    
    @Override
    public final void loadFrames() {
        AdHandler handler = new AdHandler(this, 6);
        
        urls = new String[] {
                "https://images.example/creatives/shared/movie/replay40.png",
        };
        // Cleared so getFrame returns null until the load delivers bitmaps.
        bitmaps = null;
        AsyncTaskInstrumentation.execute(new LoadBitmapAsyncTask(new android.support.v4.media.s_2(this, handler, 6)), urls);
    }
}
