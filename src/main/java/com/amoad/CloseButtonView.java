/*
 * View that shows a close-button image, fetched from one fixed URL by a background task when
 * loadFrames runs.
 */
package com.amoad;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

public final class CloseButtonView extends AdImageView {
    public static final int CLOSE_BUTTON_ID;

    static {
        CLOSE_BUTTON_ID = 0;
    }

    public CloseButtonView(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public final void loadFrames() {
        AdHandler handler = new AdHandler(this, 9);
        String[] urls = new String[]{"https://i.amoad.com/creatives/shared/interstitial_video/close40.png"};
        // The URL list is stored and earlier images dropped before the task starts; the same array
        // is passed as the task's arguments.
        this.imageUrls = urls;
        this.images = null;
        ImageLoadTask task = new ImageLoadTask(new android.support.v4.media.s_2(this, handler, 6));
        AsyncTaskInstrumentation.execute(task, urls);
    }
}
