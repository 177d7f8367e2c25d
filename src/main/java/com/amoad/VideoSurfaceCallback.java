/*
 * SurfaceHolder callback shared by two video views, where kind 0 means NativeVideoSurfaceView and
 * any other value means MediaVideoView. When a surface is created, it stores the holder and
 * attaches it to the media player. For a native view with a thresholdView, it also marks the
 * surface available, seeks to the current position and resumes playback. When the surface is
 * destroyed, it detaches the display and clears the holder: the native view pauses playback, and
 * the MediaVideoView path calls updatePlayback. Size and format changes are ignored.
 */
package com.amoad;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 動画再生用{@link SurfaceHolder.Callback}。
 */
public final class VideoSurfaceCallback implements SurfaceHolder.Callback {

    public final int kind;
    public final SurfaceView view;

    public VideoSurfaceCallback(SurfaceView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        switch (kind) {
            case 0: // NativeVideoSurfaceView
                NativeVideoSurfaceView videoSurfaceView = (NativeVideoSurfaceView) view;
                // The holder is kept even when mediaPlayer is null; setDisplay runs only if a
                // player exists.
                videoSurfaceView.surfaceHolder = holder;
                if (videoSurfaceView.mediaPlayer != null) {
                    videoSurfaceView.mediaPlayer.setDisplay(holder);
                }
                if (videoSurfaceView.thresholdView != null) {
                    ThresholdView thresholdView = videoSurfaceView.thresholdView;
                    thresholdView.surfaceAvailable = true;
                    // 現在の再生位置に改めてシークしてから再生を再開する。
                    NativeVideoSurfaceView targetView = thresholdView.videoView;
                    MediaPlayer player = targetView.mediaPlayer;
                    // With no player the position is 0 and no seek happens, but resumePlayback
                    // still runs.
                    int position = (int) (player != null ? player.getCurrentPosition() : 0L);
                    if (player != null) {
                        player.seekTo(position);
                    }
                    thresholdView.resumePlayback();
                }
                break;
            default: // MediaVideoView
                MediaVideoView mediaVideoView = (MediaVideoView) view;
                // Unlike the native path, mediaPlayer is used without a null check, so it must
                // exist before the surface is created.
                mediaVideoView.mediaPlayer.setDisplay(holder);
                mediaVideoView.surfaceHolder = holder;
                mediaVideoView.surfaceReady = true;
                // Runs after the display and flags are set, so it sees the ready surface.
                mediaVideoView.updatePlayback();
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // no-op.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        switch (kind) {
            case 0: // NativeVideoSurfaceView
                NativeVideoSurfaceView videoSurfaceView = (NativeVideoSurfaceView) view;
                // The display is detached because the surface is no longer valid once this
                // callback returns.
                videoSurfaceView.surfaceHolder = null;
                if (videoSurfaceView.mediaPlayer != null) {
                    videoSurfaceView.mediaPlayer.setDisplay(null);
                }
                if (videoSurfaceView.thresholdView != null) {
                    ThresholdView thresholdView = videoSurfaceView.thresholdView;
                    // Mirrors surfaceCreated: availability is cleared and playback is paused
                    // instead of resumed.
                    thresholdView.surfaceAvailable = false;
                    thresholdView.pausePlayback();
                }
                break;
            default: // MediaVideoView
                MediaVideoView mediaVideoView = (MediaVideoView) view;
                mediaVideoView.mediaPlayer.setDisplay(null);
                mediaVideoView.surfaceHolder = null;
                mediaVideoView.updatePlayback();
                break;
        }
    }
}
