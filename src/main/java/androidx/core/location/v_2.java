/*
 * Carries one deferred call chosen by an opcode, with up to three arguments, so a single Runnable
 * type can be handed to an executor. The constructor stores the arguments in d, c and f. run
 * switches on b, casts each slot to the type that case expects and forwards it. Cases 0 and 2
 * forward GNSS events only while the wrapper still uses the same executor. Case 3 loads emoji
 * metadata on a thread pool. Most other cases pass the slots to a static helper, some in a
 * different order.
 */
package androidx.core.location;

import android.graphics.Rect;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.DefaultSpecialEffectsController$startAnimations$3;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.MediaPeriodId;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.l0_2;
import androidx.media3.exoplayer.s0_2;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.sdk.AppLovinPostbackListener;
import com.five_corp.ad.AdLoader;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class v_2 implements Runnable {
    /**
     * Selects the case in run; negative values and values above 28 all reach the default branch.
     */
    public final int b;
    public final Object c;
    public final Object d;
    public final Object f;

    /**
     * The slot order is not the field order: first goes to d, second to c and third to f, so
     * callers must pass arguments in the order each case casts them.
     */
    public v_2(int opcode, Object first, Object second, Object third) {
        this.b = opcode;
        this.d = first;
        this.c = second;
        this.f = third;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                x_2 executorGnssMeasurementsCallback = (x_2) this.d;
                Executor executor = (Executor) this.c;
                GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) this.f;
                // Compares against the wrapper's current executor, so an event queued before that
                // executor was swapped or cleared is dropped instead of delivered.
                if (executorGnssMeasurementsCallback.b == executor) {
                    executorGnssMeasurementsCallback.a.onGnssMeasurementsReceived(gnssMeasurementsEvent);
                    return;
                }
                return;
            case 1:
                // always throws
                unnamed.Errors.throwFor(this.d);
                throw null;
            case 2:
                g0_2 executorGnssStatusCallback = (g0_2) this.d;
                Executor executor2 = (Executor) this.c;
                GnssStatus gnssStatus = (GnssStatus) this.f;
                if (executorGnssStatusCallback.b == executor2) {
                    // The raw platform status is wrapped in GnssStatusCompat before it reaches the
                    // compat callback.
                    executorGnssStatusCallback.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(gnssStatus));
                    return;
                }
                return;
            case 3:
                androidx.emoji2.text.l_2 metadataLoader = (androidx.emoji2.text.l_2) this.d;
                EmojiCompat.MetadataRepoLoaderCallback metadataRepoLoaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.c;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.f;
                // Dereferences the loader so a null one fails with a NullPointerException before
                // the try block, and the callback is not told.
                metadataLoader.getClass();
                try {
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(metadataLoader.a);
                    if (config != null) {
                        config.setLoadingExecutor(threadPoolExecutor);
                        // On success the callback is passed on together with the pool, and this
                        // path returns without shutting the pool down.
                        config.getMetadataRepoLoader().load(new androidx.emoji2.text.k_2(metadataRepoLoaderCallback, threadPoolExecutor));
                        return;
                    }
                    // Thrown inside the try, so the catch below reports a missing font provider to
                    // the callback like any other failure.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable throwable) {
                    metadataRepoLoaderCallback.onFailed(throwable);
                    // On any failure, including a null config, the callback hears of it first and
                    // only then is the pool shut down.
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                DefaultSpecialEffectsController.f((List) this.d, (SpecialEffectsController.Operation) this.c, (DefaultSpecialEffectsController) this.f);
                return;
            case 5:
                DefaultSpecialEffectsController.e((FragmentTransitionImpl) this.d, (View) this.c, (Rect) this.f);
                return;
            case 6:
                DefaultSpecialEffectsController$startAnimations$3.a((DefaultSpecialEffectsController) this.d, (View) this.c, (androidx.fragment.app.f_2) this.f);
                return;
            case 7:
                Util.a((SettableFuture) this.d, (Runnable) this.c, this.f);
                return;
            case 8:
                Util.d((ListenableFuture) this.d, (SettableFuture) this.c, (AsyncFunction) this.f);
                return;
            case 9:
                ((l0_2) this.d).c.updateMediaPeriodQueueInfo(((ImmutableList.Builder) this.c).build(), (MediaSource.MediaPeriodId) this.f);
                return;
            case 10:
                s0_2 forwarder = (s0_2) this.d;
                Pair pair = (Pair) this.c;
                Exception exception = (Exception) this.f;
                // The pair is unpacked: its Integer first element is unboxed to an int and its
                // second element is the media period id.
                forwarder.c.h.onDrmSessionManagerError(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second, exception);
                return;
            case 11:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.d, (Format) this.c, (DecoderReuseEvaluation) this.f);
                return;
            case 12:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.d, (DrmSessionEventListener) this.c, (Exception) this.f);
                return;
            case 13:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.d, (MediaSourceEventListener) this.c, (MediaLoadData) this.f);
                return;
            case 14:
                androidx.media3.exoplayer.source.ads.c_2 prepareListener = (androidx.media3.exoplayer.source.ads.c_2) this.d;
                MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.c;
                IOException ioException = (IOException) this.f;
                AdsMediaSource adsMediaSource = prepareListener.b;
                // Only the ad group index and the index within that group are taken from the
                // period id and passed, with the error, to the ads loader.
                adsMediaSource.adsLoader.handlePrepareError(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup, ioException);
                return;
            case 15:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.d, (ImmutableMap) this.c, (Timeline) this.f);
                return;
            case 16:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.d, (Format) this.c, (DecoderReuseEvaluation) this.f);
                return;
            case 17:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.d, (String) this.c, (Object[]) this.f);
                return;
            case 18:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.d, (String) this.c, (List) this.f);
                return;
            case 19:
                Processor.c((Processor) this.d, (ListenableFuture) this.c, (WorkerWrapper) this.f);
                return;
            case 20:
                WorkerUpdater.b((androidx.work.impl.utils.futures.SettableFuture) this.d, (WorkManagerImpl) this.c, (WorkRequest) this.f);
                return;
            case 21:
                ApsAdViewImpl.d((ApsAdViewImpl) this.d, (String) this.c, (ValueCallback) this.f);
                return;
            case 22:
                DtbOmSdkSessionManager.c((DtbOmSdkSessionManager) this.d, (View) this.c, (FriendlyObstructionPurpose) this.f);
                return;
            case 23:
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) this.d, (String) this.c, (String) this.f);
                return;
            case 24:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) this.d, (com.applovin.impl.sdk.network.d_2) this.c, (AppLovinPostbackListener) this.f);
                return;
            case 25:
                AdLoader adLoader = (AdLoader) this.d;
                com.five_corp.ad.internal.context.m_2 adContext = (com.five_corp.ad.internal.context.m_2) this.c;
                // The slots go out of order here: f first, then d, then c.
                AdLoader.f((AdLoader.CollectSignalCallback) this.f, adLoader, adContext);
                return;
            case 26:
                com.five_corp.ad.internal.adselector.a_2 adSelector = (com.five_corp.ad.internal.adselector.a_2) this.d;
                com.five_corp.ad.internal.r_2 payload = (com.five_corp.ad.internal.r_2) this.c;
                // Here the helper receives d, then f, then c.
                com.five_corp.ad.internal.adselector.a_2.d(adSelector, (com.five_corp.ad.internal.adselector.c_2) this.f, payload);
                return;
            case 27:
                ((com.google.android.exoplayer2.f0_2) this.d).c.updateMediaPeriodQueueInfo(((ImmutableList.Builder) this.c).build(), (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.f);
                return;
            case 28:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.e((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.d, (com.google.android.exoplayer2.Format) this.c, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) this.f);
                return;
            default:
                // Reached by opcode 29 and by any other value not matched above.
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.d, (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.c, (Exception) this.f);
                return;
        }
    }
}
