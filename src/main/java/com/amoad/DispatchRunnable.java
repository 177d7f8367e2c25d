/*
 * Runs one of three jobs picked by type: stepping a GifView through its frames, reporting a window
 * visibility change, or loading a MaioRegistry config and checking that it holds items. The GIF
 * job posts each frame to the view, sleeps for that frame's delay and repeats, so it blocks its
 * thread; it is stopped by setting flag to true, which the loop reads under this object's lock
 * after every frame and every pass.
 */
package com.amoad;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.zzcay;

import java.util.Iterator;

import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.at;

public final class DispatchRunnable implements Runnable {
    public int type;
    public boolean flag;
    public final Object target;

    public DispatchRunnable(GifView gifView) {
        this.type = 0;
        this.target = gifView;
    }

    public DispatchRunnable(GifView gifView, int i) {
        this(gifView);
    }

    /**
     * Type 1 reports a visibility change with flag as the value; any other type except 0 loads
     * from MaioRegistry using target as a String.
     */
    public DispatchRunnable(Object target, boolean flag, int type) {
        this.type = type;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Plays the GIF frames until stopped or the loop count is used up.
                GifView gifView = (GifView) this.target;
                // flag doubles as the stop request; clearing it here keeps an earlier stop from
                // ending this run at once.
                this.flag = false;
                GifDecoder gifDecoder = gifView.gifOptions;
                int frameCount = gifDecoder.frameCount;
                // loopCount 0 plays forever, since loops is then never raised; with loopCount 2,
                // loops reaches 1, 2 and then 3 after the third pass, so three passes play before
                // the run returns.
                int loopCount = gifDecoder.loopCount;
                int loops = 0;
                while (true) {
                    // Starts from the index saved by an earlier stop, or 0 after a completed pass.
                    int frame = gifView.frameIndex;
                    Bitmap bitmap;
                    while (frame < frameCount) {
                        int currentCount = gifDecoder.frameCount;
                        if (currentCount <= 0) {
                            bitmap = null;
                        } else {
                            // The modulo keeps the index inside the frame list when the count read
                            // now is smaller than the one captured before the loop.
                            bitmap = ((CachedBitmap) gifDecoder.frames.get(frame % currentCount)).bitmap;
                        }
                        int frameDelay = -1;
                        if (frame >= 0 && frame < gifDecoder.frameCount) {
                            frameDelay = ((CachedBitmap) gifDecoder.frames.get(frame)).frameDelay;
                        }
                        gifView.post(new androidx.browser.customtabs.d_2(11, this, bitmap));
                        try {
                            // An interrupt only cuts the wait short and is logged; the loop goes
                            // on to the stop check.
                            Thread.sleep((long) frameDelay);
                        } catch (InterruptedException e) {
                            Logger.d("GifView", "GifView interrupted");
                        }
                        synchronized (this) {
                            if (this.flag) {
                                // Saving the current frame lets the next run resume here instead
                                // of from the start.
                                gifView.frameIndex = frame;
                                return;
                            }
                        }
                        frame++;
                    }
                    gifView.frameIndex = 0;
                    if (loopCount != 0) {
                        loops++;
                    }
                    synchronized (this) {
                        if (this.flag) {
                            return;
                        }
                    }
                    if (loops > loopCount) {
                        return;
                    }
                }
            }
            case 1: {
                // flag is sent as its string form, e.g. "true", under the key isVisible.
                String[] strArr = new String[]{"isVisible", String.valueOf(this.flag)};
                zzcay.zzm((zzcay) this.target, "windowVisibilityChanged", strArr);
                return;
            }
            default:
                try {
                    boolean debug = jp.maio.sdk.android.k0_2.a;
                    jp.maio.sdk.android.l0_2 config = MaioRegistry.load((String) this.target, this.flag);
                    MaioRegistry.current = config;
                    if (config.d == "null") {
                        config.d = String.valueOf(this.flag);
                    }
                    // Counts the items of every group in g whose h is set; groups with h null are
                    // skipped.
                    Iterator iterator = MaioRegistry.current.g.values().iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        jp.maio.sdk.android.w0_2 group = (jp.maio.sdk.android.w0_2) iterator.next();
                        if (group.h == null) {
                            continue;
                        }
                        for (jp.maio.sdk.android.y0_2 item : group.f()) {
                            count++;
                        }
                    }
                    // No items means no stock, raised as the exception handled below.
                    if (count == 0) {
                        throw new jp.maio.sdk.android.p0_2(FailNotificationReason.AD_STOCK_OUT);
                    }
                    jp.maio.sdk.android.q0_2 settings = MaioRegistry.current.b;
                    at.a(settings.c, settings.f);
                    boolean debugAfter = jp.maio.sdk.android.k0_2.a;
                } catch (jp.maio.sdk.android.p0_2 e2) {
                    boolean debug = jp.maio.sdk.android.k0_2.a;
                    jp.maio.sdk.android.h0_2.c(e2.b, (String) this.target);
                    // Clearing current on that failure keeps a config without stock from staying
                    // registered; other exception types are not caught here and leave current as
                    // loaded.
                    MaioRegistry.current = null;
                }
                return;
        }
    }
}
