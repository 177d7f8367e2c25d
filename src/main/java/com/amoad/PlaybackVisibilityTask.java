/*
 * Adjusts the owner's player view when run. When musicCheck is 1, it mutes the player whenever the
 * audio manager reports no music active. When visibilityMode is 4, it marks the ad data finished,
 * notifies the handler under the ad key and hides the player; any other mode shows the player.
 */
package com.amoad;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

public final class PlaybackVisibilityTask implements Runnable {
    public final VolumeMuteListener owner;
    public final int musicCheck;
    public final int visibilityMode;

    public PlaybackVisibilityTask(VolumeMuteListener owner, int musicCheck, int visibilityMode) {
        this.owner = owner;
        this.musicCheck = musicCheck;
        this.visibilityMode = visibilityMode;
    }

    @Override
    public final void run() {
        MediaOwner ownerWrapper = owner.owner;
        if (musicCheck == 1) {
            Context context = ownerWrapper.getContext();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Muted exactly when isMusicActive() is false, and unmuted when it is true.
            boolean mute = !audioManager.isMusicActive();
            ownerWrapper.playerView.setMuted(mute);
        }
        // Mode 4 is the only value that hides the player. With no adState the view is still
        // hidden, but nothing is marked finished or notified.
        if (visibilityMode == 4) {
            android.support.v4.media.s_2 adState = ownerWrapper.adState;
            if (adState != null) {
                ((AdData) adState.c).finished = true;
                AMoAdView adView = (AMoAdView) adState.d;
                String vast = AMoAdView.getAdKey(adView);
                // A null or empty key skips the notification, but the ad stays marked finished.
                if (!TextUtils.isEmpty(vast)) {
                    AdHandler.getInstance().notifyAd(vast);
                }
            }
        }
        ownerWrapper.playerView.setVisibility(visibilityMode == 4 ? View.INVISIBLE : View.VISIBLE);
    }
}
