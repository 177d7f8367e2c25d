/*
 * MediaPlayer completion callback shared by two views: kind 0 treats view as a
 * NativeVideoSurfaceView, and any other value as a MediaVideoView.
 */
package com.amoad;

import android.media.MediaPlayer;
import android.view.SurfaceView;

/**
 * 動画再生用{@link MediaPlayer.OnCompletionListener}。
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final SurfaceView view;

    public VideoCompletionListener(SurfaceView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (kind) {
            case 0: // NativeVideoSurfaceView
                NativeVideoSurfaceView videoSurfaceView = (NativeVideoSurfaceView) view;
                // State 5 is set even when no thresholdView is attached.
                videoSurfaceView.setCurrentState(5);
                // 動画再生の終了を通知する。
                if (videoSurfaceView.thresholdView != null) {
                    ThresholdView thresholdView = videoSurfaceView.thresholdView;
                    // The flag is set before handleCompletion and the event dispatch, and the
                    // change to PlaybackCompleted comes last, after listeners were told.
                    thresholdView.playbackCompleted = true;
                    thresholdView.handleCompletion();

                    PlaybackCompletedEvent event = new PlaybackCompletedEvent(thresholdView);
                    thresholdView.eventDispatcher.dispatch(event);
                    thresholdView.changeState(NativeVideoView.State.PlaybackCompleted);
                }
                break;
            default: // MediaVideoView
                MediaVideoView mediaVideoView = (MediaVideoView) view;
                // This path only records completion and lets updatePlayback act on it.
                mediaVideoView.completed = true;
                mediaVideoView.updatePlayback();
                break;
        }
    }
}
