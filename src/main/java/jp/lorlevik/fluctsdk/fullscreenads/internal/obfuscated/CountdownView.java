/*
 * Shows a countdown inside a container: show, called once after the label is a child of the
 * container, makes the container visible with an empty label. Each later updateCountdown writes
 * the whole seconds left, rounded up, or hides the container once the skippable duration is
 * reached.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Locale;

/**
 * Shows the remaining whole seconds in a label inside a container.
 */
public class CountdownView {

    @NonNull
    private final FrameLayout container;

    @NonNull
    private final TextView label;

    /**
     * Set only by show, so updates before it are ignored and a second show throws
     * IllegalStateException.
     */
    @VisibleForTesting
    boolean started = false;

    public CountdownView(@NonNull FrameLayout container, @NonNull TextView label) {
        this.container = container;
        this.label = label;
    }

    public void show() {
        if (container.indexOfChild(label) < 0) {
            throw new IllegalArgumentException("Anomaly pattern detected");
        }

        if (started) {
            throw new IllegalStateException("Anomaly pattern detected");
        }

        container.setVisibility(View.VISIBLE);
        setLabelText("");
        started = true;
    }

    public void updateCountdown(long timeElapsedInMillis, long skippableDurationInMillis) {
        // Negative inputs throw even when show has not run yet.
        if (timeElapsedInMillis < 0 || skippableDurationInMillis < 0) {
            throw new IllegalArgumentException("Anomaly pattern detected");
        }
        if (!started) {
            return;
        }
        long remainedTime = skippableDurationInMillis - timeElapsedInMillis;
        if (remainedTime <= 0) {
            container.setVisibility(View.GONE);
        } else {
            double seconds = (double) remainedTime / 1000;
            // Rounding up means 1 ms left shows 1; with 5000 skippable and 1200 elapsed, 3800 ms
            // gives 3.8 and shows 4.
            int roundedRemainSeconds = (int) Math.ceil(seconds);
            setLabelText(String.format(Locale.ROOT, "%d", roundedRemainSeconds));
        }
    }

    private void setLabelText(@NonNull String text) {
        // Skips setText when the label already shows this text, so repeated updates within the
        // same second leave the view alone.
        if (label.getText().equals(text)) {
            return;
        }
        label.setText(text);
    }
}
