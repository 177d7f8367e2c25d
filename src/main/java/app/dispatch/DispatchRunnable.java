/*
 * Lets many unrelated small jobs share one Runnable type by pairing a type code with two untyped
 * arguments. run() switches on type, casts target and payload to what that case expects, and then
 * either forwards them to a static helper or does the work inline. Because casts happen only in
 * run(), a mismatched argument surfaces there as a ClassCastException. Codes 0 to 28 each have
 * their own case, and any other code treats target as a Callable whose outcome completes a future.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;

import androidx.appcompat.view.menu.f_2;
import androidx.concurrent.futures.AbstractResolvableFuture;

import com.five_corp.ad.internal.b0_2;
import com.five_corp.ad.internal.cache.p_2;
import com.five_corp.ad.internal.context.h;
import com.five_corp.ad.internal.context.l_2;
import com.five_corp.ad.internal.r_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImplInternal$PlaybackInfoUpdate;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.q0_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.s0_2;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.source.h0_2;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.y_2;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.t0_2;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.k_2;
import com.google.firebase.concurrent.g_2;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import events.EventSubscriber;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

// Runs one of many small deferred tasks; type selects the task, target and payload are its arguments.
public final class DispatchRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int type;

    public DispatchRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Equals Long.MIN_VALUE + 1 and serves as the unset-time value: it is the default position
        // in case 5 and the unknown-duration marker checked in case 12.
        long positionUs = -9223372036854775807L;
        // These locals are shared by cases 5 and 12. In case 5 discontinuity is a 0/1 flag, and in
        // case 12 its untouched value 1 is what D receives when the duration is known.
        boolean durationUnknown = false;
        int discontinuity = 1;
        switch (type) {
            case 0:
                b0_2.a((b0_2) this.target, (h) this.payload);
                return;
            case 1:
                l_2.a((l_2) this.target, (p_2) this.payload);
                return;
            case 2:
                com.five_corp.ad.internal.movie.exoplayer.a_2.e((com.five_corp.ad.internal.movie.exoplayer.a_2) this.target,
                        (r_2) this.payload);
                return;
            case 3:
                com.five_corp.ad.internal.movie.exoplayer.h.a((com.five_corp.ad.internal.movie.exoplayer.h) this.target,
                        (com.five_corp.ad.internal.movie.exoplayer.h.a_2) this.payload);
                return;
            case 4:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.target, (JobParameters) this.payload);
                return;
            case 5:
                {
                    com.google.android.exoplayer2.r_2 player = (com.google.android.exoplayer2.r_2) this.target;
                    ExoPlayerImplInternal$PlaybackInfoUpdate update = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.payload;
                    // Subtracts this update's acks from the pending count G, and the result
                    // decides whether anything is published. For example, G = 2 with operationAcks
                    // = 1 leaves 1, so only the reason fields below are recorded; publishing waits
                    // until the count reaches 0.
                    int pendingAcks = player.G -= update.operationAcks;
                    if (update.positionDiscontinuity) {
                        player.H = update.discontinuityReason;
                        player.I = true;
                    }
                    if (update.hasPlayWhenReadyChangeReason) {
                        player.J = update.playWhenReadyChangeReason;
                    }
                    if (pendingAcks == 0) {
                        Timeline newTimeline = update.playbackInfo.a;
                        // Moving from a non-empty current timeline to an empty one resets w0 to -1
                        // and x0 to 0.
                        if (!player.v0.a.isEmpty() && newTimeline.isEmpty()) {
                            player.w0 = -1;
                            player.x0 = 0L;
                        }
                        if (!newTimeline.isEmpty()) {
                            // Splits the new timeline, cast to s0_2, into its g entries and
                            // assigns them one by one to the holders in n. checkState throws
                            // IllegalStateException if the two counts differ.
                            List timelines = Arrays.asList(((s0_2) newTimeline).g);
                            Assertions.checkState(timelines.size() == player.n.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((q_2) player.n.get(index)).b = (Timeline) timelines.get(index);
                            }
                        }
                        if (player.I) {
                            // Drops the pending discontinuity when both the period id and content
                            // position d equal those in v0, so one is reported only if the period
                            // or position actually changed.
                            if (update.playbackInfo.b.equals(player.v0.b) && update.playbackInfo.d == player.v0.r) {
                                discontinuity = 0;
                            }
                            if (discontinuity != 0) {
                                // For content rather than an ad in a non-empty timeline, the
                                // position is d plus the period's offset within its window. For
                                // example, d = 5,000,000 us and a period starting 2,000,000 us
                                // into the window give 7,000,000. Otherwise d is used unchanged.
                                if (!newTimeline.isEmpty() && !update.playbackInfo.b.isAd()) {
                                    q0_2 playbackInfo = update.playbackInfo;
                                    MediaPeriodId periodId = playbackInfo.b;
                                    long contentPositionUs = playbackInfo.d;
                                    Object periodUid = periodId.periodUid;
                                    Timeline.Period period = player.m;
                                    newTimeline.getPeriodByUid(periodUid, period);
                                    positionUs = period.getPositionInWindowUs() + contentPositionUs;
                                } else {
                                    positionUs = update.playbackInfo.d;
                                }
                            }
                        } else {
                            // With no pending discontinuity the position stays unset and no
                            // discontinuity is passed on.
                            positionUs = -9223372036854775807L;
                            discontinuity = 0;
                        }
                        player.I = false;
                        player.w(update.playbackInfo, 1, player.J, false, discontinuity != 0, player.H, positionUs, -1);
                    }
                    return;
                }
            case 6:
                {
                    PlayerMessage message = (PlayerMessage) this.payload;
                    // run() cannot throw the checked ExoPlaybackException, so a delivery failure
                    // is logged and rethrown wrapped in a RuntimeException.
                    try {
                        y_2.b(message);
                        return;
                    } catch (ExoPlaybackException e) {
                        Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 7:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.target,
                        (String) this.payload);
                return;
            case 8:
                {
                    com.google.android.exoplayer2.drm.h reference = (com.google.android.exoplayer2.drm.h) this.target;
                    Format format = (Format) this.payload;
                    DefaultDrmSessionManager manager = reference.f;
                    // A session is acquired only while the manager has outstanding prepare calls
                    // and flag d on the reference is false; otherwise the task does nothing.
                    // checkNotNull throws if the manager's playback looper is unset. The reference
                    // is then recorded in preacquiredSessionReferences.
                    if (manager.prepareCallsCount != 0 && !reference.d) {
                        reference.c = manager.acquireSession(Assertions.checkNotNull(manager.playbackLooper), reference.b, format, false);
                        manager.preacquiredSessionReferences.add(reference);
                    }
                    return;
                }
            case 9:
                DownloadHelper.c((DownloadHelper) this.target, (IOException) this.payload);
                return;
            case 10:
                DownloadHelper.g((DownloadHelper) this.target, (DownloadHelper.Callback) this.payload);
                return;
            case 11:
                {
                    // Pushes the list from getCurrentDownloads on listener.b to the service given
                    // as payload.
                    com.google.android.exoplayer2.offline.p_2 listener = (com.google.android.exoplayer2.offline.p_2) this.target;
                    ((DownloadService) this.payload).notifyDownloads(listener.b.getCurrentDownloads());
                    return;
                }
            case 12:
                {
                    h0_2 mediaPeriod = (h0_2) this.target;
                    SeekMap seekMap = (SeekMap) this.payload;
                    // Keeps the incoming seek map when t is null; otherwise A becomes an
                    // unseekable map with unset duration, although B still takes the incoming
                    // map's duration.
                    mediaPeriod.A = mediaPeriod.t == null ? seekMap : new SeekMap.Unseekable(-9223372036854775807L);
                    mediaPeriod.B = seekMap.getDurationUs();
                    // Duration counts as unknown only when H is false and the map reports the
                    // unset value. D is then 7; otherwise it is 1, taken from discontinuity.
                    if (!mediaPeriod.H && seekMap.getDurationUs() == -9223372036854775807L) {
                        durationUnknown = true;
                    }
                    mediaPeriod.C = durationUnknown;
                    mediaPeriod.D = durationUnknown ? 7 : discontinuity;
                    long durationUs = mediaPeriod.B;
                    boolean seekable = seekMap.isSeekable();
                    boolean unknown = mediaPeriod.C;
                    // Seekability comes from the incoming map rather than A, and e() runs only
                    // when x is false.
                    mediaPeriod.i.onSourceInfoRefreshed(durationUs, seekable, unknown);
                    if (!mediaPeriod.x) {
                        mediaPeriod.e();
                    }
                    return;
                }
            case 13:
                {
                    com.google.android.exoplayer2.source.ads.a_2 listener = (com.google.android.exoplayer2.source.ads.a_2) this.target;
                    MediaPeriodId periodId = (MediaSource.MediaPeriodId) this.payload;
                    AdsMediaSource source = listener.b;
                    // Reports prepare completion for the ad at the period id's group and index to
                    // the ads loader of the owning AdsMediaSource.
                    source.adsLoader.handlePrepareComplete(source, periodId.adGroupIndex, periodId.adIndexInAdGroup);
                    return;
                }
            case 14:
                {
                    com.google.android.exoplayer2.source.ads.b_2 listener = (com.google.android.exoplayer2.source.ads.b_2) this.target;
                    AdPlaybackState state = (AdPlaybackState) this.payload;
                    // The state reaches c only while flag b is false.
                    if (!listener.b) {
                        listener.c.onAdPlaybackState(state);
                    }
                    return;
                }
            case 15:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (ImmutableMap) this.payload);
                return;
            case 16:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (NetworkTypeObserver.Listener) this.payload);
                return;
            case 17:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target,
                        (String) this.payload);
                return;
            case 18:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.target,
                        (VideoSize) this.payload);
                return;
            case 19:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.target,
                        (Exception) this.payload);
                return;
            case 20:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.payload);
                return;
            case 21:
                RemovalListeners.a((RemovalListener) this.target, (RemovalNotification) this.payload);
                return;
            case 22:
                {
                    EventSubscriber subscriber = (EventSubscriber) this.target;
                    Object event = this.payload;
                    // Catches only InvocationTargetException; the subscriber's own exception, its
                    // cause, goes to the bus's handleSubscriberException with a context naming the
                    // bus, event, target object and method. Any other exception is not caught
                    // here.
                    try {
                        subscriber.invokeMethod(event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        Object subscriberTarget = subscriber.target;
                        Method subscriberMethod = subscriber.method;
                        EventBus bus = subscriber.bus;
                        bus.handleSubscriberException(cause, new SubscriberExceptionContext(bus, event, subscriberTarget, subscriberMethod));
                    }
                    return;
                }
            case 23:
                {
                    t0_2 future = (t0_2) this.target;
                    ImmutableCollection futures = (ImmutableCollection) this.payload;
                    Logger logger = t0_2.j;
                    future.c(futures);
                    return;
                }
            case 24:
                Callables.b((Supplier) this.target, (Runnable) this.payload);
                return;
            case 25:
                ComponentRuntime.d((com.google.firebase.components.l_2) this.target, (Provider) this.payload);
                return;
            case 26:
                ComponentRuntime.c((k_2) this.target, (Provider) this.payload);
                return;
            case 27:
                {
                    // The entry's key is the EventHandler that receives the event.
                    Map.Entry entry = (Map.Entry) this.target;
                    Event event = (Event) this.payload;
                    ((EventHandler) entry.getKey()).handle(event);
                    return;
                }
            case 28:
                {
                    com.google.firebase.concurrent.a_2 threadFactory = (com.google.firebase.concurrent.a_2) this.target;
                    Runnable runnable = (Runnable) this.payload;
                    // Applies the factory's thread priority and, if one is set, its StrictMode
                    // policy to the current thread before running the task, so both are in force
                    // while the task runs. A null policy leaves the thread's current policy
                    // unchanged.
                    android.os.Process.setThreadPriority(threadFactory.c);
                    StrictMode.ThreadPolicy policy = threadFactory.d;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            default:
                {
                    Callable callable = (Callable) this.target;
                    f_2 completer = (f_2) this.payload;
                    // Completes the future in completer.c with the Callable's result, or with the
                    // exception if call() throws.
                    try {
                        Object result = callable.call();
                        AbstractResolvableFuture future = (g_2) completer.c;
                        int unused = g_2.c;
                        future.set(result);
                    } catch (Exception e) {
                        AbstractResolvableFuture future = (g_2) completer.c;
                        int unused = g_2.c;
                        future.setException(e);
                    }
                    return;
                }
        }
    }
}
