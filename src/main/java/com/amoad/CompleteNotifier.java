/*
 * Calls onComplete on the listener with the video view when run, and does nothing when no listener
 * was given.
 */
package com.amoad;

public final class CompleteNotifier implements Runnable {
    public final AMoAdNativeMainVideoView view;
    public final AMoAdNativeMainVideoView.Listener listener;

    public CompleteNotifier(AMoAdNativeMainVideoView view, AMoAdNativeMainVideoView.Listener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AMoAdNativeMainVideoView.Listener listener = this.listener;
        if (listener != null) {
            listener.onComplete(this.view);
        }

    }
}
