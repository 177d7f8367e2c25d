/*
 * Builds a Google Mobile Ads medium-rectangle banner and shows it centered on a full-page Compose
 * slot. rememberAdViewWithLifecycle creates one AdView per ad model and episode id and attaches
 * logging callbacks. It sends the ad request, which carries Amazon and LINE mediation extras,
 * right away if the view is already laid out, or else after the view's first layout. A
 * DisposableEffect ties the view to the host lifecycle: it forwards resume and pause, and it
 * destroys the view on destroy or when the effect leaves composition. AdPage only embeds a view it
 * is given, so callers get the view from the remember function first and pass it in.
 */
package jp.co.galnorex.cwapp.android.ui.viewer

import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.amazon.admob_adapter.APSAdMobCustomEvent
import com.amazon.device.ads.DTBAdUtil
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import io.github.aakira.napier.Napier

import jp.co.galnorex.cwapp.android.preview.MultiDevicePreviews
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.AdMobModel

/**
 * Slot size in dp. It matches AdSize.MEDIUM_RECTANGLE (300x250) and is also passed as the size for
 * the Amazon request bundle.
 */
const val RECTANGLE_AD_HEIGHT = 250
const val RECTANGLE_AD_WIDTH = 300

@Composable
fun AdPage(
    adView: AdView,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.bgDivider)
            .shadow(
                elevation = 4.dp,
                spotColor = CWTheme.colorScheme.adDropShadow
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 300x250 box reserves the full ad area before any creative loads, and the outer
        // Column centers it on the page.
        Box(
            modifier = Modifier
                .width(RECTANGLE_AD_WIDTH.dp)
                .height(RECTANGLE_AD_HEIGHT.dp)
                .background(CWTheme.colorScheme.backgroundPrimary)
        ) {
            // The factory returns the caller's existing AdView instead of building one, so
            // creation, loading and destruction all stay with rememberAdViewWithLifecycle.
            AndroidView(
                factory = { adView },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@MultiDevicePreviews
@Composable
fun AdPagePreview() {
    // The preview uses a bare AdView with no unit id and no request, so only the layout and colors
    // render.
    AdPage(AdView(LocalContext.current))
}

@Suppress("LongMethod")
@Composable
fun rememberAdViewWithLifecycle(ad: AdMobModel, episodeId: String): AdView {
    val context = LocalContext.current
    // Keyed on ad and episodeId, so a change in either builds a new AdView and sends a new
    // request. The DisposableEffect below is keyed on adView, so it then disposes the old view.
    val adView = remember(ad, episodeId) {
        AdView(context).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            adUnitId = ad.adMobUnitId
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Napier.d("admob view onAdFailedToLoad: Error: $error adUnitId: ${ad.adMobUnitId} amazonSlotId: ${ad.amazonSlotId}")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Napier.d("admob view onAdImpression. adUnitId: ${ad.adMobUnitId} amazonSlotId: ${ad.amazonSlotId}")

                    Napier.d("admob view response info $responseInfo")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Napier.d("admob view onAdLoaded. adUnitId: ${ad.adMobUnitId} amazonSlotId: ${ad.amazonSlotId}")
                    // Asks the whole view hierarchy for a new layout so the freshly loaded
                    // creative gets measured and drawn.
                    this@apply.rootView.requestLayout()
                }
            }
            // The request is sent now only if the view has a finished layout with nothing pending.
            // Otherwise it is deferred until the view is first laid out.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                loadAd(
                    AdRequest.Builder()
                        .addNetworkExtrasBundle(
                            APSAdMobCustomEvent::class.java,
                            DTBAdUtil.createAdMobBannerRequestBundle(ad.amazonSlotId, RECTANGLE_AD_WIDTH, RECTANGLE_AD_HEIGHT)
                        )
                        .addNetworkExtrasBundle(
                            LineMediationAdapter::class.java,
                            LineExtras(false).build()
                        )
                        .build()
                )
            } else {
                // Wait for the first layout before requesting the ad
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before loading, so only the first layout
                        // triggers a request. Without this, every later size or position change
                        // would reload the ad.
                        view.removeOnLayoutChangeListener(this)
                        loadAd(
                            AdRequest.Builder()
                                .addNetworkExtrasBundle(
                                    APSAdMobCustomEvent::class.java,
                                    DTBAdUtil.createAdMobBannerRequestBundle(ad.amazonSlotId, RECTANGLE_AD_WIDTH, RECTANGLE_AD_HEIGHT)
                                )
                                .addNetworkExtrasBundle(
                                    LineMediationAdapter::class.java,
                                    LineExtras(false).build()
                                )
                                .build()
                        )
                    }
                })
            }
            // This runs in both branches right after the request is sent or deferred, so it does
            // not confirm that loading has begun.
            Napier.d("admob requested. adUnitId: ${ad.adMobUnitId} amazonSlotId: ${ad.amazonSlotId}")
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on lifecycle and adView. Replacing either disposes this effect, which unregisters the
    // observer and destroys the previous view.
    DisposableEffect(
        lifecycle,
        adView
    ) {
        // Define an ad lifecycle observer
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> adView.resume()
                Lifecycle.Event.ON_PAUSE -> adView.pause()
                Lifecycle.Event.ON_DESTROY -> adView.destroy()
                else -> {}
            }
        }
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
            // Runs when the effect leaves composition or its keys change. The view is unusable
            // afterwards, and a new one comes only from the remember block.
            adView.destroy()
        }
    }
    return adView
}
