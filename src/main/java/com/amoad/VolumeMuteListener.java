/*
 * Maps an on/off state callback to the owning video's player volume: enabled gives full volume 1.0
 * on both channels, disabled mutes both channels to 0.0, and nothing happens while the player is
 * null.
 */
package com.amoad;

import android.media.MediaPlayer;

public final class VolumeMuteListener implements StateCallback {
    public final MediaOwner owner;

    public VolumeMuteListener(MediaOwner owner) {
        this.owner = owner;
    }

    @Override // com.amoad.StateCallback
    public final void onStateChanged(boolean enabled) {
        MediaVideoView mediaVideoView = this.owner.videoView;
        boolean muted = !enabled;
        MediaPlayer mediaPlayer = mediaVideoView.mediaPlayer;
        if (mediaPlayer != null) {
            float volume = muted ? 0.0f : 1.0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
