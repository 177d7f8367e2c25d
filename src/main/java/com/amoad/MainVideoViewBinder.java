/*
 * Listener implementation that only keeps the main video view it was built for.
 */
package com.amoad;

import androidx.annotation.NonNull;

public final class MainVideoViewBinder implements MainVideoListener {
    
    public final AMoAdNativeMainVideoView view;
    
    public MainVideoViewBinder(@NonNull AMoAdNativeMainVideoView view) {
        this.view = view;
    }
}
