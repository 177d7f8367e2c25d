/*
 * Keeps one registry per View in a static WeakHashMap, each holding a weak reference back to its
 * view, a queue of PageTransformer listeners and a main-looper Handler. Adding the first listener
 * posts a DelayedAction after shortDelayMs on a fresh handler, and removing the last one cancels
 * everything pending and drops the handler. Instances are obtained through forView, which is what
 * fills viewRef and listeners.
 */
package com.amoad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ViewHandlerRegistry {
    /**
     * Delay before the first DelayedAction posted once a listener is added.
     */
    public static final long shortDelayMs = TimeUnit.MILLISECONDS.toMillis(500);
    public static final long longDelayMs = TimeUnit.SECONDS.toMillis(1);
    /**
     * Keys are weak and each value refers to its view only weakly, so an entry can go once its
     * view is otherwise unreachable.
     */
    public static final WeakHashMap instances = new WeakHashMap();

    public WeakReference viewRef;
    public AdHandler listeners;
    public Handler handler;

    public static ViewHandlerRegistry forView(View view) {
        ViewHandlerRegistry instance = (ViewHandlerRegistry) instances.get(view);
        if (instance == null) {
            instance = new ViewHandlerRegistry();
            instance.viewRef = new WeakReference<>(view);
            instance.listeners = new AdHandler(2);
            instances.put(view, instance);
        }
        return instance;
    }

    public final void enqueue(PageTransformer listener) {
        AdHandler listeners = this.listeners;
        // Only a listener that addIfAbsent reports as newly added can start the handler.
        if (listeners.addIfAbsent(listener)) {
            ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) listeners.target;
            int size = queue.size();
            // A size of 1 means this is the first listener; later additions do not reschedule.
            if (size == 1) {
                Handler handler = this.handler;
                if (handler != null) {
                    // Any earlier handler's pending work is cancelled first, so at most one
                    // delayed action from this registry stays queued.
                    handler.removeCallbacksAndMessages(null);
                    this.handler = null;
                }

                this.handler = new Handler(Looper.getMainLooper());
                this.handler.postDelayed(new DelayedAction(this, 4), shortDelayMs);
            }
        }

    }

    /**
     * Removing a listener that is not queued does nothing; the handler stops only when the queue
     * becomes empty.
     */
    public final void remove(PageTransformer listener) {
        AdHandler listeners = this.listeners;
        if (((ConcurrentLinkedQueue) listeners.target).remove(listener)) {
            if (((ConcurrentLinkedQueue) listeners.target).size() == 0) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    this.handler = null;
                }
            }
        }

    }
}
