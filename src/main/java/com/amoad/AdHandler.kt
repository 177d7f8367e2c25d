/*
 * One class implements many callback interfaces, and the integer kind fixed at construction
 * decides how the untyped target is cast and used. Depending on kind, target is a map of ad
 * loaders, a concurrent queue, a JSON encoder builder, a snapping animation spec, a file or file
 * descriptor, an ad wrapper, a reward listener or an image view. Every method casts target to the
 * type it expects, so calling a method that does not match the instance's target throws
 * ClassCastException. getInstance lazily creates one shared kind-0 instance backed by a loader
 * map.
 */
package com.amoad

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.view.View

import androidx.browser.browseractions.j_2
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.a_2
import androidx.compose.foundation.gestures.snapping.animateDecay
import androidx.compose.foundation.gestures.snapping.animateWithTarget
import androidx.compose.foundation.gestures.snapping.b_2

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2000.ScarAdapter
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAd
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener

import encoding.JsonEncoderContext

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.math.abs
import kotlin.math.sign

class DeleteHandler : BitmapLoader.Listener, AMoAdNativeFailureListener, b_2, DataEncoder, IScarLoadListener, OnUserEarnedRewardListener, org.chromium.net.c_2 {
    /**
     * Fixed at construction; the when blocks in f, g, onAdLoaded, onUserEarnedReward and showImage
     * branch on it.
     */
    val kind: Int
    /**
     * Its real type depends on kind and on the constructor used; onFailure sets it to null after
     * forwarding once.
     */
    var target: Any? = null

    /**
     * Creates its own container: kind 2 gets an empty ConcurrentLinkedQueue for forEachAd and
     * addIfAbsent, and any other kind gets an empty HashMap from key to AdLoader for loadAd and
     * notifyAd.
     */
    constructor(kind: Int) {
        this.kind = kind

        target = when (kind) {
            2 -> ConcurrentLinkedQueue<Any>()
            else -> HashMap<String, AdLoader>()
        }
    }

    /**
     * Wraps an existing object, which must have the type that the methods used with this kind cast
     * target to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    companion object {
        /**
         * Synchronized on the companion, so concurrent first calls create only one kind-0
         * instance; later calls return whatever instance currently holds.
         */
        @JvmStatic
        @Synchronized
        fun getInstance() = instance ?: DeleteHandler(0).also { instance = it }

        @JvmField
        var instance: DeleteHandler? = null
    }

    /**
     * Needs target to be a JsonDataEncoderBuilder. Builds a context from its object encoders,
     * value encoders, fallback encoder and null-skipping flag, writes obj, then closes the context
     * and flushes its JSON writer.
     */
    @Throws(IOException::class)
    override fun encode(obj: Any?, writer: Writer) {
        JsonEncoderContext(
            writer, (target as JsonDataEncoderBuilder).objectEncoders, (target as JsonDataEncoderBuilder).valueEncoders,
            (target as JsonDataEncoderBuilder).fallbackEncoder, (target as JsonDataEncoderBuilder).ignoreNullValues)
            .apply {
                encodeValue(obj, false)
                close()
                jsonWriter.flush()
            }
    }

    /**
     * Writes into an in-memory StringWriter; if an IOException is thrown, the text written up to
     * that point is returned instead of the exception.
     */
    override fun encode(obj: Any?): String {
        val writer = StringWriter()
        return try {
            encode(obj, writer)
            writer.toString()
        } catch (e: IOException) {
            writer.toString()
        }
    }

    /**
     * Synchronized on this handler, so concurrent calls for one key share a single loader. The
     * first call for a key creates an AdLoader from the application context, the view's network
     * timeout and an AdStateWrapper around this handler, stores it, and passes it to t_2.h with 1;
     * every call then loads into the given view.
     */
    @Synchronized
    fun loadAd(context: Context, key: String, amoAdView: AMoAdView) {
        val target = target as MutableMap<String, AdLoader?>

        val loader = target[key] ?: AdLoader(
            context.applicationContext,
            key,
            amoAdView.getmNetworkTimeoutMillis(),
            AdStateWrapper(this)
        ).also {
            target[key] = it
            com.android.billingclient.api.t_2.h(1, it)
        }
        loader.load(amoAdView)
    }

    /**
     * Walks the queue while holding its monitor, which addIfAbsent also locks, and re-checks that
     * each item is still present right before handing it to callback.
     */
    fun forEachAd(callback: ItemAction) {
        val target = target as ConcurrentLinkedQueue<*>
        synchronized(target) {
            for (item in target) {
                if (target.contains(item)) {
                    callback.accept(item)
                }
            }
        }
    }

    /**
     * Wakes all threads waiting on the AdLoader stored under key and does nothing when the key has
     * no loader; notifyAll needs the loader's own monitor, which the inner synchronized takes.
     */
    @Synchronized
    fun notifyAd(key: String) {
        val target = target as MutableMap<String, AdLoader?>
        target[key]?.apply {
            synchronized(this) {
                synchronized(this) {
                    try {
                        (this as Object).notifyAll()
                    } catch (e: IllegalMonitorStateException) {
                    }
                }
            }
        }
    }

    /**
     * Returns true only when t was absent and got added; a duplicate gives false. Holding the
     * queue's monitor makes the check and the add one step relative to forEachAd and other
     * addIfAbsent calls.
     */
    fun addIfAbsent(t: Any?): Boolean {
        val target = target as ConcurrentLinkedQueue<Any?>
        synchronized(target) {
            return !target.contains(t) && target.add(t)
        }
    }

    /**
     * Both branches start an AnimationState at 0 with the given velocity and pass onSettled along.
     * Kind 0 uses target as a decay spec; any other kind uses it as a fixed spec and passes
     * sign(velocity)·|offset| before offset, so offset -120 with velocity 800 gives 120, and a
     * velocity of 0 gives 0.
     */
    override suspend fun f(scrollScope: ScrollScope, offset: Float, velocity: Float, onSettled: (Float) -> Unit): a_2<Float, AnimationVector1D> = when (kind) {
        0 -> animateDecay(
            scrollScope,
            offset,
            AnimationState(0f, velocity),
            target as DecayAnimationSpec<Float>,
            onSettled
        )
        else -> animateWithTarget(
            scrollScope,
            (sign(velocity) * abs(offset)),
            offset,
            AnimationState(0f, velocity),
            target as AnimationSpec<Float>,
            onSettled
        )
    }

    /**
     * Kind 13 opens a channel on the target File. Any other kind needs a ParcelFileDescriptor: a
     * statSize of -1 means it is not a regular file, so it is closed before throwing; otherwise
     * the channel comes from an auto-closing stream that takes over the descriptor.
     */
    @Throws(IOException::class)
    override fun g(): FileChannel = when (kind) {
        13 -> FileInputStream(target as File).channel
        else -> {
            val descriptor = target as ParcelFileDescriptor
            if (descriptor.statSize == -1L) {
                descriptor.close()
                throw IllegalArgumentException("Not a file: $descriptor")
            }
            ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
        }
    }

    /**
     * Treats target as a j_2, casting f to the adapter, d to the metadata and c to the ad, and
     * stores the ad in the adapter's _loadedAds under the placement ID. Kinds 3 and 4 use v2000, 6
     * and 7 use v2100, and 9 and any other kind use v2300; in each pair the first is interstitial
     * and the second rewarded.
     */
    override fun onAdLoaded() {
        val adWrapper = target as j_2
        when (kind) {
            3 -> (adWrapper.f as ScarAdapter)._loadedAds[
                    (adWrapper.d as ScarAdMetadata).placementId] =
                adWrapper.c as ScarInterstitialAd
            4 -> (adWrapper.f as ScarAdapter)._loadedAds[
                    (adWrapper.d as ScarAdMetadata).placementId] =
                adWrapper.c as ScarRewardedAd
            6 -> (adWrapper.f as com.unity3d.scar.adapter.v2100.ScarAdapter)._loadedAds[
                    (adWrapper.d as ScarAdMetadata).placementId] =
                adWrapper.c as com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd
            7 -> (adWrapper.f as com.unity3d.scar.adapter.v2100.ScarAdapter)._loadedAds[
                    (adWrapper.d as ScarAdMetadata).placementId] =
                adWrapper.c as com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd
            9 -> (adWrapper.f as com.unity3d.scar.adapter.v2300.ScarAdapter)._loadedAds[
                    (adWrapper.d as ScarAdMetadata).placementId] =
                adWrapper.c as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAd
            else -> (adWrapper.f as com.unity3d.scar.adapter.v2300.ScarAdapter)._loadedAds[
                    (adWrapper.d as ScarAdMetadata).placementId] =
                adWrapper.c as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd
        }
    }

    /**
     * Forwards to target, which must be another AMoAdNativeFailureListener, then clears it, so
     * only the first failure is passed on.
     */
    override fun onFailure(cause: String?, url: String?, view: View?) {
        target?.apply {
            (this as AMoAdNativeFailureListener).onFailure(cause, url, view)
            target = null
        }
    }

    /**
     * Kind 5 forwards to the v2000 listener's wrapper, kind 8 to the v2100 one and any other kind
     * to v2300; the RewardItem itself is not passed on.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            5 -> (target as ScarRewardedAdListener)._adListenerWrapper.onUserEarnedReward()
            8 -> (target as com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)._adListenerWrapper.onUserEarnedReward()
            else -> (target as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onUserEarnedReward()
        }
    }

    /**
     * Ignores frames and shows one of the target view's own frames: frame 0 for kinds 1, 5, 6 and
     * any unlisted kind.
     */
    override fun showImage(frames: Array<Bitmap?>?) {
        when (kind) {
            1 -> (target as ImageViewHolderA).run { setImageBitmap(getFrame(0)) }
            5 -> (target as ImageViewHolderB).run { setImageBitmap(getFrame(0)) }
            6 -> (target as ReplayImageView).run { setImageBitmap(getFrame(0)) }
            // Picks the frame whose source in framesSrcAttr equals the sound-on icon URL when
            // muted and the sound-off one otherwise.
            7 -> (target as SoundToggleView).run {
                val url = if (isMuted) "https://i.amoad.com/creatives/shared/movie/sound_on40.png"
                    else "https://i.amoad.com/creatives/shared/movie/sound_off40.png"
                setImageBitmap(getFrame(framesSrcAttr.asList().indexOf(url)))
            }
            else -> (target as CloseButtonView).run { setImageBitmap(getFrame(0)) }
        }
    }
}
