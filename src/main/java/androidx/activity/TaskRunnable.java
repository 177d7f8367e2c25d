/*
 * A shared Runnable that dispatches on kind to many small deferred tasks across UI helpers, ad and
 * Play services clients, Guava services and futures, and viewability tree walkers. Kinds 0 to 20
 * each have a case that returns. Any other kind falls past the switch and calls onRecorded on the
 * listener reached through a j_2 target. Kinds 10 and 13 hold a lock for their work, kind 16
 * clears target so it acts only once, and kind 20 skips all its work when another run holds its
 * lock.
 */
package androidx.activity;

import android.os.RemoteException;
import android.text.TextUtils;

import androidx.appcompat.graphics.drawable.DrawableContainerCompat;
import androidx.browser.browseractions.j_2;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.gms.ads.internal.client.t_2;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.appset.zzl;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.d0_2;
import com.google.common.util.concurrent.e_2;
import com.google.common.util.concurrent.t1_2;
import com.google.common.util.concurrent.u_2;
import com.google.common.util.concurrent.v4_2;
import com.iab.omid.library.amazon.walking.TreeWalker;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import callbacks.DelayListenerHolder;
import callbacks.DelayedTask;
import callbacks.RecordingListenerHolder;

public final class TaskRunnable
        implements Runnable {
    /**
     * Chooses the branch in run(); the one-argument constructor fixes it at 11.
     */
    public final int kind;
    /**
     * Not final because kind 16 sets it to null after its first effective run.
     */
    public Object target;

    /**
     * Shortcut for the deadline check of kind 11, the only kind whose target is a zzl.
     */
    public TaskRunnable(zzl target) {
        this.kind = 11;
        this.target = target;
    }

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        InterruptedException interruption = null;
        switch (kind) {
            case 0: {
                // Only two exceptions are swallowed, each matched by exact message: the
                // NullPointerException about a null FragmentHostCallback handler and the
                // IllegalStateException raised after onSaveInstanceState. Any other exception
                // propagates.
                try {
                    ComponentActivity.access$001((ComponentActivity)this.target);
                }
                catch (NullPointerException nullPointerException) {
                    if (!TextUtils.equals(nullPointerException.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointerException;
                    }
                }
                catch (IllegalStateException illegalStateException) {
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                }
                return;
            }
            case 1: {
                ((DrawableContainerCompat)this.target).animate(true);
                ((DrawableContainerCompat)this.target).invalidateSelf();
                return;
            }
            case 2: {
                ((ViewDragHelper)this.target).setDragState(0);
                return;
            }
            case 3: {
                ((androidx.drawerlayout.widget.e_2)this.target).a();
                return;
            }
            case 4: {
                t_2 holder = (t_2)this.target;
                zzeu adClient = holder.b;
                // A null listener from zzb ends the task silently, and a RemoteException from
                // zze(1) is logged, not rethrown; kind 5 does the same for a zzew.
                if (zzeu.zzb(adClient) == null) return;
                try {
                    zzeu.zzb(adClient).zze(1);
                    return;
                }
                catch (RemoteException remoteException) {
                    zzm.zzk("Could not notify onAdFailedToLoad event.", remoteException);
                }
                return;
            }
            case 5: {
                zzew adClient = (zzew)this.target;
                if (zzew.zzb(adClient) == null) return;
                try {
                    zzew.zzb(adClient).zze(1);
                    return;
                }
                catch (RemoteException remoteException) {
                    zzm.zzk("Could not notify onAdFailedToLoad event.", remoteException);
                }
                return;
            }
            case 6: {
                // The current thread is handed to zzc before zza runs on it.
                zzb.zzc((zzb)this.target, Thread.currentThread());
                ((zzb)this.target).zza();
                return;
            }
            case 7: {
                zaaw clientImpl = (zaaw)this.target;
                zaaw.zaf(clientImpl).cancelAvailabilityErrorNotifications(zaaw.zac(clientImpl));
                return;
            }
            case 8: {
                zabq.zaj((zabq)this.target);
                return;
            }
            case 9: {
                zact.zac((zact)this.target).zae(new ConnectionResult(4));
                return;
            }
            case 10: {
                ((b_2)this.target).o.lock();
                // The finally block releases lock o even when b_2.d throws.
                try {
                    b_2.d((b_2)this.target);
                    return;
                }
                finally {
                    ((b_2)this.target).o.unlock();
                }
            }
            case 11: {
                long deadline = ((zzl)this.target).zza();
                // A deadline of -1 skips the check. Otherwise the work runs only after the
                // DefaultClock time has passed the deadline: with a deadline of 1000 it fires at
                // 1001 but not at 1000.
                if (deadline != -1L && DefaultClock.getInstance().currentTimeMillis() > deadline) {
                    zzl.zze(zzl.zzb((zzl)this.target));
                }
                return;
            }
            case 12: {
                // Runs the wrapped service's lifecycle in order: startUp, notifyStarted, run, then
                // shutDown and notifyStopped. A failure in run leads to a best-effort shutDown,
                // whose own error is only logged, and then notifyFailed. A failure anywhere else,
                // including startUp or the final shutDown, goes straight to notifyFailed.
                try {
                    ((AbstractExecutionThreadService)((e_2)this.target).b).startUp();
                    ((e_2)this.target).notifyStarted();
                    // If the service is no longer running at this point, run is skipped and
                    // execution goes straight to shutDown.
                    if (((e_2)this.target).isRunning()) {
                        try {
                            ((AbstractExecutionThreadService)((e_2)this.target).b).run();
                        }
                        catch (Throwable throwable) {
                            try {
                                ((AbstractExecutionThreadService)((e_2)this.target).b).shutDown();
                            }
                            catch (Exception exception) {
                                AbstractExecutionThreadService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", exception);
                            }
                            ((e_2)this.target).notifyFailed(throwable);
                            return;
                        }
                    }
                    ((AbstractExecutionThreadService)((e_2)this.target).b).shutDown();
                    ((e_2)this.target).notifyStopped();
                    return;
                }
                catch (Throwable throwable) {
                    ((e_2)this.target).notifyFailed(throwable);
                }
                return;
            }
            case 13: {
                ((d0_2)this.target).c.lock();
                // One iteration, including its failure handling, runs while lock c is held, so two
                // runs of this task cannot overlap.
                try {
                    u_2 future = ((d0_2)this.target).a;
                    Objects.requireNonNull(future);
                    // Once future a is cancelled, the iteration is skipped, but the lock is still
                    // taken and released.
                    if (!future.isCancelled()) {
                        ((d0_2)this.target).e.runOneIteration();
                    }
                }
                catch (Throwable throwable) {
                    // On failure the service is shut down (any error there is only logged),
                    // failure is reported, and a is cancelled so later runs skip the iteration. If
                    // this path itself throws, the lock is released before the error is rethrown.
                    try {
                        try {
                            ((d0_2)this.target).e.shutDown();
                        }
                        catch (Exception exception) {
                            AbstractScheduledService.logger.log(Level.WARNING, "Error while attempting to shut down the service after failure.", exception);
                        }
                        ((d0_2)this.target).notifyFailed(throwable);
                        u_2 future = ((d0_2)this.target).a;
                        Objects.requireNonNull(future);
                        future.cancel();
                    }
                    catch (Throwable throwable2) {
                        ((d0_2)this.target).c.unlock();
                        throw throwable2;
                    }
                }
                ((d0_2)this.target).c.unlock();
                return;
            }
            case 14: {
                // IOException and RuntimeException from close are logged at WARNING and not
                // propagated; Errors still propagate.
                try {
                    ((Closeable)this.target).close();
                    return;
                }
                catch (IOException | RuntimeException exception) {
                    ClosingFuture.logger.log(Level.WARNING, "thrown by close()", exception);
                }
                return;
            }
            case 15: {
                ((ClosingFuture)this.target).checkAndUpdateState(t1_2.WILL_CLOSE, t1_2.CLOSING);
                ((ClosingFuture)this.target).close();
                ((ClosingFuture)this.target).checkAndUpdateState(t1_2.CLOSING, t1_2.CLOSED);
                return;
            }
            case 16: {
                v4_2 timeoutFuture = (v4_2)this.target;
                // A null target or a null delegate b ends the task without effect.
                if (timeoutFuture == null) return;
                ListenableFuture delegate = timeoutFuture.b;
                if (delegate == null) return;
                // Cleared before any other work, so a repeated run returns at the null check
                // above.
                this.target = null;
                // A delegate that has already finished has its result passed through instead of a
                // timeout.
                if (delegate.isDone()) {
                    timeoutFuture.setFuture(delegate);
                    return;
                }
                try {
                    Delayed delayed = timeoutFuture.c;
                    timeoutFuture.c = null;
                    String message = "Timed out";
                    String fullMessage;
                    try {
                        if (delayed != null) {
                            // The remaining delay is taken as an absolute value. More than 10 ms
                            // adds the lateness to the message, so -25 ms gives "Timed out
                            // (timeout delayed by 25 ms after scheduled time)".
                            long delayMillis = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                            if (delayMillis > 10L) {
                                message = new StringBuilder(75).append("Timed out (timeout delayed by ").append(delayMillis).append(" ms after scheduled time)").toString();
                            }
                        }
                        String messageText = String.valueOf(message);
                        String delegateText = String.valueOf(delegate);
                        // The capacity is the exact final length: the message, the two characters
                        // of ": ", and the delegate's string form.
                        int length = messageText.length() + 2 + delegateText.length();
                        fullMessage = new StringBuilder(length).append(messageText).append(": ").append(delegateText).toString();
                    }
                    catch (Throwable throwable) {
                        // If building the message fails, the future still fails with the short
                        // message before the error is rethrown.
                        timeoutFuture.setException(new ol(message, 0));
                        throw throwable;
                    }
                    timeoutFuture.setException(new ol(fullMessage, 0));
                }
                finally {
                    // The delegate is cancelled with interruption on every path that reaches the
                    // timeout, including when building the message throws.
                    delegate.cancel(true);
                }
                return;
            }
            case 17: {
                // Kinds 17 to 19 run the same step on three tree walker variants, calling b, a and
                // b on the object that each walker's static a returns.
                TreeWalker.a((TreeWalker)this.target).b();
                return;
            }
            case 18: {
                com.iab.omid.library.fluctjp.walking.TreeWalker.a((com.iab.omid.library.fluctjp.walking.TreeWalker)this.target).a();
                return;
            }
            case 19: {
                com.iab.omid.library.unity3d.walking.TreeWalker.a((com.iab.omid.library.unity3d.walking.TreeWalker)this.target).b();
                return;
            }
            case 20: {
                // tryLock means a run that finds the lock held does nothing, and does not notify
                // the listener either.
                if (((DelayedTask)this.target).lock.tryLock()) {
                    try {
                        // Blocks the current thread for delayMillis, so 500 blocks it for half a
                        // second; an interrupt ends the sleep early.
                        Thread.sleep(((DelayedTask)this.target).delayMillis);
                    }
                    catch (InterruptedException interruptedException) {
                        // The interrupt is kept for the listener, which is called after the lock
                        // is released; an uninterrupted sleep passes null.
                        interruption = interruptedException;
                    }
                    finally {
                        ((DelayedTask)this.target).lock.unlock();
                    }
                    ((DelayListenerHolder)((DelayedTask)this.target).listenerHolder).listener.onDelayed(interruption);
                }
                return;
            }
        }
        ((RecordingListenerHolder)((j_2)this.target).d).listener.onRecorded();
    }
}
