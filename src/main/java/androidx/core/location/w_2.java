/*
 * Carries one deferred call chosen by an opcode, with two object arguments in f and c and one int
 * in d. run switches on b, casts the slots and forwards them. Cases 0 and 2 deliver GNSS status
 * and first-fix events only while the wrapper still uses the same executor. Case 11 moves a
 * finished input future's result or failure into a combining future. The default case passes a
 * navigation id, options and extras to NavigationController.
 */
package androidx.core.location;

import android.util.Pair;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.s0_2;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.t0_2;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Logger;

public final class w_2 implements Runnable {
    public final Object f;
    public final Object c;
    public final int d;
    public final int b;

    /**
     * Always sets opcode 12, which run handles in its default branch.
     */
    public w_2(int id, NavOptions navOptions, Navigator.Extras extras) {
        this.b = 12;
        this.d = id;
        this.f = navOptions;
        this.c = extras;
    }

    /**
     * The two general constructors differ only in parameter order; both take the opcode last.
     */
    public w_2(Object first, int value, Object second, int opcode) {
        this.b = opcode;
        this.f = first;
        this.d = value;
        this.c = second;
    }

    public w_2(Object first, Object second, int value, int opcode) {
        this.b = opcode;
        this.f = first;
        this.c = second;
        this.d = value;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                x_2 executorGnssMeasurementsCallback = (x_2) this.f;
                Executor executor = (Executor) this.c;
                int status = this.d;
                // A status queued before the wrapper's executor was changed or cleared is dropped
                // here rather than delivered.
                if (executorGnssMeasurementsCallback.b == executor) {
                    executorGnssMeasurementsCallback.a.onStatusChanged(status);
                    return;
                }
                return;
            case 1:
                // always throws
                unnamed.Errors.throwFor(this.f);
                throw null;
            case 2:
                g0_2 executorGnssStatusCallback = (g0_2) this.f;
                Executor executor2 = (Executor) this.c;
                int firstFixMillis = this.d;
                if (executorGnssStatusCallback.b == executor2) {
                    executorGnssStatusCallback.a.onFirstFix(firstFixMillis);
                    return;
                }
                return;
            case 3:
                // The helper takes the slots in the order f, d, c.
                ListenerSet.a((CopyOnWriteArraySet) this.f, this.d, (ListenerSet.Event) this.c);
                return;
            case 4:
                s0_2 forwarder = (s0_2) this.f;
                Pair pair = (Pair) this.c;
                int state = this.d;
                // The pair's Integer first element is unboxed and its second element is the period
                // id; the int slot d is passed last.
                forwarder.c.h.onDrmSessionAcquired(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second, state);
                return;
            case 5:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) this.f, (DrmSessionEventListener) this.c, this.d);
                return;
            case 6:
                DeviceProfileWriter.a((DeviceProfileWriter) this.f, this.d, this.c);
                return;
            case 7:
                MaxAdPlacer.c((MaxAdPlacer) this.f, this.d, (Collection) this.c);
                return;
            case 8:
                com.five_corp.ad.internal.movie.exoplayer.a_2.n((com.five_corp.ad.internal.movie.exoplayer.a_2) this.f, this.d, (com.five_corp.ad.internal.r_2) this.c);
                return;
            case 9:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.f((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.f, (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.c, this.d);
                return;
            case 10:
                com.google.android.exoplayer2.util.ListenerSet.a((CopyOnWriteArraySet) this.f, this.d, (com.google.android.exoplayer2.util.ListenerSet.Event) this.c);
                return;
            case 11:
                t0_2 combinedFuture = (t0_2) this.f;
                Future future = (ListenableFuture) this.c;
                int index = this.d;
                Logger logger = t0_2.j;
                // Dereferences the combined future so a null one fails before any of its state
                // changes.
                combinedFuture.getClass();
                try {
                    // A cancelled input clears field g and then cancels the whole combined future
                    // without interrupting it.
                    if (future.isCancelled()) {
                        combinedFuture.g = null;
                        combinedFuture.cancel(false);
                    } else {
                        try {
                            // Futures.getDone reads the finished input's value, which goes to b
                            // together with this input's index.
                            combinedFuture.b(index, Futures.getDone(future));
                        } catch (ExecutionException e) {
                            // The ExecutionException is unwrapped so e receives the input's own
                            // failure; any other throwable goes to e unchanged.
                            combinedFuture.e(e.getCause());
                        } catch (Throwable throwable) {
                            combinedFuture.e(throwable);
                        }
                    }
                    return;
                } finally {
                    // Runs on every path, whether the input was cancelled, succeeded or failed, so
                    // c(null) is called once for each finished input task.
                    combinedFuture.c(null);
                }
            default:
                // Reached through the first constructor, which sets opcode 12, and by any other
                // opcode outside 0 to 11.
                NavOptions navOptions = (NavOptions) this.f;
                Navigator.Extras extras = (Navigator.Extras) this.c;
                NavigationController.h(this.d, navOptions, extras);
                return;
        }
    }
}
