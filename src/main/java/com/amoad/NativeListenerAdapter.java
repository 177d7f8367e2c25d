/*
 * Turns native-ad callbacks into interstitial-video notifications. Image results set the video's
 * image-loaded flag and are reported one to one, load results report only Empty and Failure,
 * clicks are forwarded, and icon results are ignored.
 */
package com.amoad;

import android.view.View;

public final class NativeListenerAdapter implements AMoAdNativeListener {
    public final AMoAdInterstitialVideo video;

    public NativeListenerAdapter(AMoAdInterstitialVideo video) {
        this.video = video;
    }

    @Override
    public final void onImageReceived(String sid, String aid, View view, Result result) {
        // Only Success marks the image loaded; Failure and Empty both clear the flag.
        boolean adReceived = result == Result.Success;
        AMoAdInterstitialVideo.setImageLoaded(video, adReceived);
        switch (result) {
            case Success:
                AMoAdInterstitialVideo.notifyResult(video, AdResult.Success);
                break;
            case Failure:
                AMoAdInterstitialVideo.notifyResult(video, AdResult.Failure);
                break;
            case Empty:
                AMoAdInterstitialVideo.notifyResult(video, AdResult.Empty);
                break;
        }
    }

    @Override
    public final void onIconReceived(String sid, String aid, View view, Result result) {
    }

    @Override
    public final void onReceived(String sid, String aid, View view, Result result) {
        // A Success here is not reported, so success reaches the video only through
        // onImageReceived.
        switch (result) {
            case Empty:
                AMoAdInterstitialVideo.notifyResult(video, AdResult.Empty);
                break;
            case Failure:
                AMoAdInterstitialVideo.notifyResult(video, AdResult.Failure);
                break;
        }
    }

    @Override
    public final void onClicked(String sid, String aid, View view) {
        AMoAdInterstitialVideo.notifyClicked(video);
    }
}
