/*
 * ImageView that holds a GifDecoder, a DispatchRunnable task and a frame index. setGifOptions
 * stops any earlier task by setting its stopped flag under the task's lock, then starts a new task
 * only when the decoder's status is 0. It resets frameIndex only when the decoder differs from the
 * current one. Hiding the view or detaching it from the window stops the task, and showing it
 * again restarts the task through setGifOptions.
 */
package com.amoad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * GIFを表示するImageViewです。
 */
public final class GifView extends ImageView {

    public DispatchRunnable task;
    public GifDecoder gifOptions;
    public int frameIndex;

    public GifView(Context context) {
        super(context);
    }

    public final void setGifOptions(GifDecoder gifOptions) {
        if (gifOptions != null) {
            if (!gifOptions.equals(this.gifOptions)) {
                this.gifOptions = gifOptions;
                // 表示中のものと異なるgifの場合、インデックスをリセットする。
                frameIndex = 0;
            }

            // The old task is flagged before a new one may be created, so this method leaves at
            // most one unstopped task per view.
            if (task != null) {
                synchronized (task) {
                    task.stopped = true;
                }
            }
            // With any other status the old task stays stopped and no new task is created.
            if (gifOptions.status == 0) {
                com.android.billingclient.api.t_2.h(5, task = new DispatchRunnable(this, 0));
            }
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        try {
            super.onVisibilityChanged(changedView, visibility);
            if (isShown()) {
                // Passing the current decoder again keeps frameIndex and only restarts the task; a
                // null decoder does nothing.
                setGifOptions(gifOptions);
            } else if (task != null) {
                synchronized (task) {
                    task.stopped = true;
                }
            }
        } catch (Exception e) {
            Logger.w("GifView", e);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (task != null) {
            synchronized (task) {
                task.stopped = true;
            }
        }
    }
}
