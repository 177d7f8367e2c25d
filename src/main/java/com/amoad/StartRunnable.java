/*
 * Runnable that reports the start of the given main video view to its listener; with a null
 * listener, running it does nothing.
 */
package com.amoad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StartRunnable implements Runnable {
    
    public final AMoAdNativeMainVideoView view;
    public final AMoAdNativeMainVideoView.Listener listener;
    
    public StartRunnable(@NonNull AMoAdNativeMainVideoView view,
                         @Nullable AMoAdNativeMainVideoView.Listener listener) {
        this.view = view;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        if (listener != null) listener.onStart(view);
    }
}
