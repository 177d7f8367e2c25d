/*
 * Handles clicks for several ad views with one listener class: the type given at construction
 * picks the action, and target is cast to the class that action expects, so a type paired with the
 * wrong target fails with ClassCastException on the first click.
 */
package com.amoad;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Replays the video from the start if the player is prepared.
                ThresholdView thresholdView = ((AMoAdNativeMainVideoView) this.target).thresholdView;
                // The replay hook runs before the player check, so it fires even when the click
                // does nothing else.
                ThresholdView.onReplayClicked();
                NativeVideoView nativeVideoView = thresholdView.videoView;
                if (!(nativeVideoView.mediaPlayer == null || nativeVideoView.state == -1 || nativeVideoView.state == 0)) {
                    nativeVideoView.mediaPlayer.seekTo(0);
                    // completed is cleared before play() so the replayed run starts with the flag
                    // false.
                    thresholdView.completed = false;
                    thresholdView.play();
                    return;
                }
                return;
            }
            case 1:
                AMoAdInterstitialVideoActivity.handleClick((AMoAdInterstitialVideoActivity) this.target);
                return;
            case 2: {
                ThresholdView thresholdView2 = (ThresholdView) this.target;
                int viewId = ThresholdView.VIEW_ID;
                thresholdView2.play();
                return;
            }
            case 3: {
                ImageViewHolderA imageViewHolderA = (ImageViewHolderA) this.target;
                int viewId = ImageViewHolderA.VIEW_ID;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.amoad.com/sp/guideline/"));
                intent.setFlags(268435456);
                imageViewHolderA.getContext().startActivity(intent);
                return;
            }
            // Every type other than 0 to 3 lands here; SoundToggleView registers itself with 4.
            default: {
                SoundToggleView soundToggleView = (SoundToggleView) this.target;
                // The negated value always differs from the current one, so setSoundOn always
                // swaps the frame and notifies.
                soundToggleView.setSoundOn(!soundToggleView.soundOn);
                return;
            }
        }
    }
}
