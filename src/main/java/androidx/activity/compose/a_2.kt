/*
 * Bridges many library callback interfaces to one object: each instance holds a target and an int
 * kind, and each overridden method casts target to the type that callback needs, then forwards the
 * arguments to a static helper or to a method on that target. Where one interface method serves
 * several cases (the per-listener invoke, onCancel, onComplete and useCustomButtonUpdated), kind
 * picks the branch, and any unmatched kind falls into the else branch. The instance keeps no state
 * beyond its two constructor values, so a target that does not match the kind's expected type
 * fails with ClassCastException only when the callback fires.
 */
package androidx.activity.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Display
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.browser.trusted.b_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.core.app.d_2
import androidx.core.location.t_2
import androidx.core.os.CancellationSignal
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.exoplayer.w_2
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.s_2
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.FlacStreamMetadata

import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest

import com.airbnb.lottie.L
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.util.ApsMraidHandler
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.c0_2
import com.google.firebase.messaging.e0_2

import java.io.File
import java.util.concurrent.ScheduledFuture

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt

import decoder.DecoderOutputBufferImpl
import decoder.VideoDecoder

/**
 * Shared callback adapter; [kind] selects which behaviour a callback applies to [target].
 */
class a_2(
    val target: Any?,
    val kind: Int
) : ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<TrustedWebActivityServiceConnection>,
    SharedElementCallback.OnSharedElementsReadyListener,
    CancellationSignal.OnCancelListener,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    s_2<Any?>,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    EventListener.Factory,
    LottieNetworkCacheProvider,
    ApsAsyncUtil.ApsExecutionListener,
    DTBMRAIDCloseButtonListener,
    ApsAsyncUtil.ApsReturnRunnable,
    OnCompleteListener<Any?> {

    /**
     * Iteration-finished callback of ListenerSet: kind is ignored, and target, listener and the
     * accumulated flags go to SimpleBasePlayer.a0.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        SimpleBasePlayer.a0(target as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    /**
     * Per-listener event: kinds 7 and 9 to 14 each pick a payload type, and any other kind, such
     * as 8 or 15, treats target as a VideoSize and reports a video size change.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            7 -> SimpleBasePlayer.x(target as Tracks, listener as Player.Listener)
            9 -> {
                val parameters = target as TrackSelectionParameters
                (listener as Player.Listener).onTrackSelectionParametersChanged(parameters)
            }
            10 -> {
                val attributes = target as AudioAttributes
                (listener as Player.Listener).onAudioAttributesChanged(attributes)
            }
            11 -> {
                val owner = target as w_2
                (listener as Player.Listener).onMediaMetadataChanged(owner.b.P)
            }
            12 -> {
                val metadata = target as Metadata
                (listener as Player.Listener).onMetadata(metadata)
            }
            13 -> {
                val group = target as CueGroup
                (listener as Player.Listener).onCues(group)
            }
            14 -> {
                val info = target as DeviceInfo
                (listener as Player.Listener).onDeviceInfoChanged(info)
            }
            else -> {
                val size = target as VideoSize
                (listener as Player.Listener).onVideoSizeChanged(size)
            }
        }
    }

    /**
     * Resolves the future from the connection state in holder.d: 0 queues the completer in
     * holder.g for later; 1 completes at once with holder.f; 2 throws a disconnect error; 3
     * rethrows the stored holder.h; any other value throws. The returned string only labels the
     * future.
     */
    @Throws(Exception::class)
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<TrustedWebActivityServiceConnection>
    ): Any? {
        val holder = target as b_2
        val state = holder.d
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    throw IllegalStateException("Service has been disconnected.")
                }
                if (state != 3) {
                    throw IllegalStateException("Connection state is invalid")
                }
                throw holder.h
            }
            val service = holder.f
                ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
            completer.set(service)
        } else {
            holder.g.add(completer)
        }
        // holder.d is read again here, so the label shows the state after the branch above.
        return "ConnectionHolder, state = " + holder.d
    }

    /**
     * Casts info to MediaCodecInfo and returns the Int from MediaCodecUtil.d for the target
     * Format.
     */
    override fun b(info: Any?): Int {
        return MediaCodecUtil.d(target as Format, info as MediaCodecInfo)
    }

    override fun create(request: ImageRequest): EventListener {
        return ImageLoader.Builder.a(target as EventListener, request)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
    }

    override fun getCacheDir(): File {
        return L.a(target as Context)
    }

    /**
     * target is a Compose State, so the lambda is fetched on every result; a callback replaced
     * after registration is the one that runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as Function1<Any?, Any?>).invoke(result)
    }

    /**
     * Kind 3 tears down the t_2 target once; any other kind forwards the target operation to
     * SpecialEffectsController.Operation.a.
     */
    override fun onCancel() {
        when (kind) {
            3 -> {
                val listener = target as t_2
                // Checking and setting e under the listener's lock lets only the first cancel
                // proceed; later calls return, and the cleanup below runs outside the lock.
                synchronized(listener) {
                    if (listener.e) {
                        return
                    }
                    listener.e = true
                }
                listener.d = null
                listener.a.removeUpdates(listener)
                val timeout = listener.f
                // The posted timeout runnable is removed from c and cleared only when one is set.
                if (timeout != null) {
                    listener.c.removeCallbacks(timeout)
                    listener.f = null
                }
            }
            else -> SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * Kind 0 passes the Intent to c0_2.a; 1 sets a null result on holder.b and ignores the task's
     * own result; 2 cancels the scheduled future; 3 stores the task result in the state; any other
     * kind hands the task to TasksKt.a with the deferred.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> c0_2.a(target as Intent)
            1 -> {
                val holder = target as e0_2
                holder.b.trySetResult(null)
            }
            // false lets an already running scheduled task finish instead of interrupting it.
            2 -> (target as ScheduledFuture<*>).cancel(false)
            3 -> {
                val state = target as MutableState<Any?>
                // Task.getResult throws if the task did not succeed, so this branch expects a
                // successful task.
                state.value = task.result
            }
            else -> TasksKt.a(target as CompletableDeferred<Any?>, task)
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    /**
     * value must be an AdRegistration or the cast throws before Aps.b runs.
     */
    override fun onExecutionCompleted(result: ApsResult, value: Any?) {
        Aps.b(target as ApsInitializationListener, result, value as AdRegistration)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    override fun onRequirementsStateChanged(watcher: RequirementsWatcher, notMetRequirements: Int) {
        DownloadManager.b(target as DownloadManager, watcher, notMetRequirements)
    }

    override fun onSharedElementsReady() {
        val listener = target as android.app.SharedElementCallback.OnSharedElementsReadyListener
        d_2.a(listener)
    }

    /**
     * The buffer is downcast to the decoder's own DecoderOutputBufferImpl type.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (target as VideoDecoder).releaseOutputBuffer(buffer as DecoderOutputBufferImpl)
    }

    override fun run(): Any? {
        return ApsAsyncUtil.e(target)
    }

    /**
     * Converts the seek time in microseconds to a sample number, which is the value the binary
     * search compares against.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Kind 27 notifies the interstitial activity target; any other kind notifies the MRAID handler
     * target.
     */
    override fun useCustomButtonUpdated() {
        when (kind) {
            27 -> ApsInterstitialActivity.c(target as ApsInterstitialActivity)
            else -> ApsMraidHandler.e(target as ApsMraidHandler)
        }
    }
}
