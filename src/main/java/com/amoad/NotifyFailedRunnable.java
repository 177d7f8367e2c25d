/*
 * Runnable that reports the stored video view as failed to the stored listener, and does nothing
 * when that listener is null.
 */
package com.amoad;

public final class NotifyFailedRunnable implements Runnable {
    public final AMoAdNativeMainVideoView view;
    public final AMoAdNativeMainVideoView.Listener listener;

    public NotifyFailedRunnable(AMoAdNativeMainVideoView view, AMoAdNativeMainVideoView.Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AMoAdNativeMainVideoView.Listener listener = this.listener;
        if (listener != null) {
            listener.onFailed(view);
        }
    }
}
