/*
 * Delivers one location result to a consumer and then shuts itself down. The first call to
 * onLocationChanged, or a disabled provider, queues a task built from consumer d and the location
 * on executor b. It then drops d, unregisters from LocationManager a and removes runnable f from
 * main-thread handler c.
 */
package androidx.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class t_2 implements LocationListener {
    public final LocationManager a;
    public final Executor b;
    public Consumer d;
    public androidx.activity.a_2 f;
    /**
     * Set once, under the instance lock, by the first delivery and never reset, so each instance
     * is single use.
     */
    public boolean e;
    public final Handler c = new Handler(Looper.getMainLooper());

    public t_2(LocationManager locationManager, Executor executor, Consumer consumer) {
        this.a = locationManager;
        this.b = executor;
        this.d = consumer;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Only the first result is delivered; later calls are ignored.
        synchronized (this) {
            if (e) {
                return;
            }
            e = true;
        }
        // Captured before d is nulled below, so the task queued on executor b still holds the
        // consumer.
        Consumer consumer = this.d;
        this.b.execute(new m_2(consumer, location, 1));
        this.d = null;
        this.a.removeUpdates(this);
        // If a runnable f is present, it is removed from handler c so it cannot run after the
        // result has gone out.
        androidx.activity.a_2 timeoutRunnable = this.f;
        if (timeoutRunnable != null) {
            this.c.removeCallbacks(timeoutRunnable);
            this.f = null;
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // A disabled provider counts as the final result: the consumer is sent a null location and
        // the listener unregisters.
        onLocationChanged((Location) null);
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
