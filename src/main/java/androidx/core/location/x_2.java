/*
 * Wraps a GNSS measurements callback so its events run on a chosen executor. Each event is queued
 * as a v_2 or w_2 task, which checks at run time that b still holds the same executor. If b is
 * null, the event is dropped at once.
 */
package androidx.core.location;

import android.location.GnssMeasurementsEvent;

import java.util.concurrent.Executor;

public final class x_2 extends GnssMeasurementsEvent.Callback {

    public final GnssMeasurementsEvent.Callback a;
    public volatile Executor b;

    public x_2(GnssMeasurementsEvent.Callback callback, Executor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public final void onGnssMeasurementsReceived(GnssMeasurementsEvent eventArgs) {
        Executor executor = this.b;
        if (executor == null) {
            return;
        }
        executor.execute(new v_2(0, this, executor, eventArgs));
    }

    @Override
    public final void onStatusChanged(int status) {
        Executor executor = this.b;
        if (executor == null) {
            return;
        }
        executor.execute(new w_2(this, executor, status, 0));
    }
}
