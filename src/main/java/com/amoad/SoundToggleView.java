/*
 * Sound on/off button: it loads two frames, one per state, and each click flips soundOn through
 * setSoundOn, which shows the matching frame and informs stateListener.
 */
package com.amoad;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Arrays;

public final class SoundToggleView extends AdImageView {
    public boolean soundOn;
    /**
     * True while stateListener is being called.
     */
    public boolean notifying;
    public StateCallback stateListener;

    public SoundToggleView(Context context) {
        // Fixed 60 by 60 size; click type 4 reaches ClickDispatcher's default branch, which
        // negates soundOn.
        super(context, 60, 60);
        setOnClickListener(new ClickDispatcher(this, 4));
    }

    @Override
    public final void loadFrames() {
        // Order matters: setSoundOn finds its frame by the URL's index here, on at 0 and off at 1.
        String[] urls = new String[]{"https://i.amoad.com/creatives/shared/movie/sound_on40.png", "https://i.amoad.com/creatives/shared/movie/sound_off40.png"};
        AdHandler handler = new AdHandler(this, 7);
        this.imageUrls = urls;
        this.images = null;
        ImageLoadTask task = new ImageLoadTask(new android.support.v4.media.s_2(this, handler, 6));
        AsyncTaskInstrumentation.execute(task, urls);
    }

    public final void setSoundOn(boolean soundOn) {
        // Setting the current value again does nothing: no frame swap and no callback.
        if (this.soundOn != soundOn) {
            this.soundOn = soundOn;
            String frameUrl = soundOn ? "https://i.amoad.com/creatives/shared/movie/sound_on40.png" : "https://i.amoad.com/creatives/shared/movie/sound_off40.png";
            setImageBitmap(getFrame(Arrays.asList(this.imageUrls).indexOf(frameUrl)));
            // Guards against re-entrant notifications from the listener.
            if (!this.notifying) {
                this.notifying = true;
                if (this.stateListener != null) {
                    this.stateListener.onStateChanged(this.soundOn);
                }
                this.notifying = false;
            }
        }
    }
}
