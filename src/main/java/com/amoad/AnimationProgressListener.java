/*
 * Turns progress values passed to transform into edge-triggered callbacks on a target view, with
 * the mode fixed at construction deciding how the target is read. Mode 0 treats the target as a
 * ThresholdView. It calls onTriggered when progress rises across a threshold and onReset when
 * progress falls back across one. The view's triggered flag and lastProgress field hold the state
 * between calls. Any other mode treats the target as a MediaVideoView and calls onHalfwayChanged
 * whenever progress crosses 0.5 in either direction.
 */
package com.amoad;

import android.view.View;

public final class AnimationProgressListener implements PageTransformer
{
    public final int mode;
    public final View target;

    public AnimationProgressListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.amoad.PageTransformer
    public final void transform(View view, float progress) {
        // The target must have the type that matches the mode, or the cast below throws
        // ClassCastException.
        switch (this.mode) {
            case 0: {
                ThresholdView thresholdView = (ThresholdView) this.target;
                float firstThreshold = thresholdView.firstThreshold;
                float secondThreshold = thresholdView.secondThreshold;
                // With first >= second, the two thresholds give hysteresis. For example, with
                // first 0.8 and second 0.2, a move from 0.7 to 0.85 triggers, and a reset needs
                // progress to drop from at least 0.2 to below 0.2.
                if (firstThreshold >= secondThreshold) {
                    boolean triggered = thresholdView.triggered;
                    float previous;
                    // Triggering is only checked when progress rises; an equal value changes
                    // nothing.
                    if (!triggered && (previous = thresholdView.lastProgress) < progress) {
                        if (previous < firstThreshold && firstThreshold <= progress) {
                            thresholdView.triggered = true;
                            thresholdView.onTriggered();
                        }
                    } else if (triggered) {
                        float previousProgress = thresholdView.lastProgress;
                        if (progress < previousProgress && progress < secondThreshold && secondThreshold <= previousProgress) {
                            thresholdView.triggered = false;
                            thresholdView.onReset();
                        }
                    }
                } else {
                    // With first < second, crossing either threshold upward triggers and crossing
                    // either one downward resets. For example, with thresholds 0.3 and 0.6, a move
                    // from 0.2 to 0.4 triggers and a later move from 0.5 to 0.25 resets.
                    boolean triggered = thresholdView.triggered;
                    float previous;
                    if (!triggered && (previous = thresholdView.lastProgress) < progress) {
                        if (previous < firstThreshold && firstThreshold <= progress || previous < secondThreshold && secondThreshold <= progress) {
                            thresholdView.triggered = true;
                            thresholdView.onTriggered();
                        }
                    } else if (triggered) {
                        float previousProgress = thresholdView.lastProgress;
                        if (progress < previousProgress && (progress < firstThreshold && firstThreshold <= previousProgress || progress < secondThreshold && secondThreshold <= previousProgress)) {
                            thresholdView.triggered = false;
                            thresholdView.onReset();
                        }
                    }
                }
                // Updated on every call in mode 0, so each crossing is measured against the
                // immediately preceding value rather than against the last value that fired.
                thresholdView.lastProgress = progress;
                return;
            }
            default: {
                MediaVideoView mediaVideoView = (MediaVideoView) this.target;
                boolean pastHalfway = mediaVideoView.pastHalfway;
                // The flag makes the callback fire only on a change. A move from 0.4 to 0.6 sets
                // the flag and notifies; a later 0.7 returns early, and a later 0.3 clears the
                // flag and notifies again.
                if (!pastHalfway && progress >= 0.5f) {
                    mediaVideoView.pastHalfway = true;
                } else {
                    if (!pastHalfway || !(progress < 0.5f)) {
                        return;
                    }
                    mediaVideoView.pastHalfway = false;
                }
                mediaVideoView.onHalfwayChanged();
                return;
            }
        }
    }
}
