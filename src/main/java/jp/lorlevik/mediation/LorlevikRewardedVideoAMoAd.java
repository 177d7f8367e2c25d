/*
 * Adapts the AMoAd interstitial video SDK into a rewarded-video custom event. The constructor
 * requires a "sid" server extra and makes a random tag; the pair is used to fetch the SDK's shared
 * ad instance. load moves the status from NOT_LOADED to LOADING and starts loading. The SDK's
 * callbacks go through adListener to private handlers, which check and update the status and
 * forward to the listener. show plays only when the status is LOADED and the SDK reports the ad as
 * loaded. Every load or play error sets NOT_DISPLAYABLE.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amoad.AMoAdInterstitialVideo;
import com.amoad.AMoAdLogger;
import com.amoad.AdResult;

import java.util.Map;
import java.util.UUID;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

public class LorlevikRewardedVideoAMoAd extends LorlevikRewardedVideoCustomEvent {
    /**
     * Passed to setCancellable on every load.
     */
    private static final boolean CANCELLABLE = false;
    private static final String TAG = "LorlevikRewardedVideoAMoAd";
    private static final String NAME = "AMoAd";

    private final String sid;
    private final LogWriter logcat;
    private final String tag;

    /**
     * Each SDK callback forwards to the matching private handler below.
     */
    @VisibleForTesting
    final AMoAdInterstitialVideo.Listener adListener = new AMoAdInterstitialVideo.Listener() {
        @Override
        public void onClick(AMoAdInterstitialVideo video) {
            onAdClick();
        }

        @Override
        public void onComplete(AMoAdInterstitialVideo video) {
            onAdComplete();
        }

        @Override
        public void onDismissed(AMoAdInterstitialVideo video) {
            onAdDismissed();
        }

        @Override
        public void onFailed(AMoAdInterstitialVideo video) {
            onAdFailed();
        }

        @Override
        public void onLoad(AMoAdInterstitialVideo video, AdResult adResult) {
            onAdLoaded(video, adResult);
        }

        @Override
        public void onShown(AMoAdInterstitialVideo video) {
            onAdShown();
        }

        @Override
        public void onStart(AMoAdInterstitialVideo video) {
            onAdStarted();
        }
    };

    @NonNull
    private final IDependencies deps;
    public LorlevikRewardedVideoAMoAd(Map<String, String> serverExtras, Activity launcherActivity, Boolean isTesting, Boolean isSuppressed, Listener listener, @Nullable LorlevikAdRequestTargeting targeting, @NonNull FullscreenVideoSettings videoSettings) {
        // Production dependencies: the SDK's logger singleton, a LogWriterImpl built with two
        // nulls, and the SDK's sharedInstance lookup.
        this(serverExtras, launcherActivity, isTesting, isSuppressed, listener, targeting, videoSettings, new IDependencies() {
            @Override
            @NonNull
            public AMoAdLogger getAMoAdLogger() {
                return AMoAdLogger.getInstance();
            }

            @Override
            @NonNull
            public LogWriter getLogWriter() {
                return new LogWriterImpl(null, null);
            }

            @Override
            @NonNull
            public AMoAdInterstitialVideo getSharedAdInstance(@NonNull Context context, @NonNull String sid, @NonNull String tag) {
                return AMoAdInterstitialVideo.sharedInstance(context, sid, tag);
            }
        });
    }

    @VisibleForTesting
    public LorlevikRewardedVideoAMoAd(Map<String, String> serverExtras, Activity launcherActivity, Boolean isTesting, Boolean isSuppressed, Listener listener, @Nullable LorlevikAdRequestTargeting targeting, @NonNull FullscreenVideoSettings videoSettings, @NonNull IDependencies deps) {
        super(serverExtras, isTesting, isSuppressed, listener, targeting, videoSettings);
        this.deps = deps;
        this.logcat = deps.getLogWriter();

        // Without a "sid" extra, construction fails with WRONG_CONFIGURATION before any field that
        // depends on it is set.
        if (!serverExtras.containsKey(KEY_SID)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }
        this.sid = serverExtras.get(KEY_SID);
        // A random tag per instance means load and show, which both look up by this sid and tag,
        // address the same shared ad for this object.
        this.tag = UUID.randomUUID().toString();

        // When isSuppressed is true, the SDK's own logging is switched on.
        if (isSuppressed) {
            deps.getAMoAdLogger().setEnabled(true);
        }
    }

    private AMoAdInterstitialVideo getSharedAdInstance(@NonNull Context context) {
        return deps.getSharedAdInstance(context, sid, tag);
    }

    @VisibleForTesting
    public interface IDependencies {
        @NonNull
        LogWriter getLogWriter();
        @NonNull
        AMoAdLogger getAMoAdLogger();
        @NonNull
        AMoAdInterstitialVideo getSharedAdInstance(@NonNull Context context, @NonNull String sid, @NonNull String tag);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getSdkVersion() {
        return "5.2.26";
    }

    /**
     * Setting NOT_DISPLAYABLE means a later load is rejected by its NOT_LOADED check, and show
     * reports ILLEGAL_STATE.
     */
    private void notifyLoadError(@NonNull LorlevikErrorCode lorlevikErrorCode, @Nullable String cause) {
        setAdnetworkStatus(AdnetworkStatus.NOT_DISPLAYABLE);
        listener.onFailedToLoad(this, lorlevikErrorCode, cause, new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
    }

    private void notifyPlayError(@NonNull LorlevikErrorCode lorlevikErrorCode, @Nullable String cause) {
        setAdnetworkStatus(AdnetworkStatus.NOT_DISPLAYABLE);
        listener.onFailedToPlay(this, lorlevikErrorCode, cause, new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
    }

    private void onAdClick() {
        listener.onClicked(this);
    }

    /**
     * The SDK's completion callback is what grants the reward.
     */
    private void onAdComplete() {
        listener.onShouledReward(this);
    }

    private void onAdDismissed() {
        listener.onClosed(this);
    }

    private void onAdFailed() {
        // A failure outside the LOADED state is logged as a warning but is still reported as
        // VIDEO_PLAY_FAILED.
        if (loadStatus() != AdnetworkStatus.LOADED) {
            logcat.warn(TAG, "`onAdFailed` called when **not** playing.");
        }
        notifyPlayError(LorlevikErrorCode.VIDEO_PLAY_FAILED, null);
    }

    private void onAdLoaded(@NonNull AMoAdInterstitialVideo video, @NonNull AdResult adResult) {
        // A load result is only valid while LOADING, and Success also requires the video to report
        // itself loaded; otherwise the handler throws. Empty maps to NO_ADS, and every other
        // non-success result maps to LOAD_FAILED.
        if (loadStatus() != AdnetworkStatus.LOADING) {
            throw new IllegalStateException("Anomaly pattern detected!");
        }
        if (adResult == AdResult.Success) {
            if (!video.isLoaded()) {
                throw new IllegalStateException("Anomaly pattern detected!");
            }
            setAdnetworkStatus(AdnetworkStatus.LOADED);
            listener.onLoaded(this);
        } else {
            LorlevikErrorCode errorCode;
            if (adResult == AdResult.Empty) {
                errorCode = LorlevikErrorCode.NO_ADS;
            } else {
                errorCode = LorlevikErrorCode.LOAD_FAILED;
            }
            notifyLoadError(errorCode, null);
        }
    }

    private void onAdShown() {
        listener.onOpened(this);
    }

    private void onAdStarted() {
        listener.onStarted(this);
    }

    @Override
    public AdnetworkStatus loadStatus() {
        // Reads the status field inherited from the superclass, which the handlers update through
        // setAdnetworkStatus.
        return adnetworkStatus;
    }

    @VisibleForTesting
    public void setAdnetworkStatus(@NonNull AdnetworkStatus status) {
        this.adnetworkStatus = status;
    }

    @Override
    public void load(Map<String, String> serverExtras, Activity launcherActivity) {
        // Only the first load from NOT_LOADED proceeds; later calls log a warning and return.
        if (loadStatus() != AdnetworkStatus.NOT_LOADED) {
            logcat.warn(TAG, "LorlevikRewardedVideoAMoAd#load already kicked.");
            return;
        }
        setAdnetworkStatus(AdnetworkStatus.LOADING);

        AMoAdInterstitialVideo ad = getSharedAdInstance(launcherActivity);
        // The listener and cancellable flag are set before load, so the load callback reaches this
        // object.
        ad.setListener(adListener);
        ad.setCancellable(CANCELLABLE);
        // A shared instance that is already loaded before this load is treated as ILLEGAL_STATE
        // instead of being reused.
        if (ad.isLoaded()) {
            notifyLoadError(LorlevikErrorCode.ILLEGAL_STATE, null);
        } else {
            ad.load(launcherActivity);
        }
    }

    @Override
    public void show(Activity launcherActivity) {
        AMoAdInterstitialVideo ad = getSharedAdInstance(launcherActivity);
        // Both this object's status and the SDK's own flag must agree before showing; otherwise a
        // play error is reported.
        if ((loadStatus() == AdnetworkStatus.LOADED) && ad.isLoaded()) {
            ad.show(launcherActivity);
        } else {
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
        }
    }

    @Override
    public void destroy() {
        /* NOP */
    }

    /**
     * Server-extra key whose value is the sid used to fetch the shared ad instance.
     */
    @VisibleForTesting
    static final String KEY_SID = "sid";
}
