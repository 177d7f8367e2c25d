/*
 * Lets AdLoader3.runCallback for one fixed loader be scheduled as a Runnable.
 */
package com.amoad;

import androidx.annotation.NonNull;

public final class CallbackRunnable implements Runnable {
    
    public final AdLoader3 target;
    
    public CallbackRunnable(@NonNull AdLoader3 task) {
        target = task;
    }
    
    @Override
    public final void run() {
        AdLoader3.runCallback(target);
    }
}
