/*
 * Adapts an AppLovin incentivized interstitial to the lorlevik rewarded-video custom event. The
 * constructor checks the params, passes child-directed and consent flags to the shared manager,
 * and builds the interstitial through an IDependency so tests can replace the SDK calls. load
 * preloads unless an ad is already ready, and show plays it; both hand the same listener object to
 * AppLovin. That listener updates the inherited adnetworkStatus and turns each AppLovin event into
 * a call on the lorlevik Listener.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.Map;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

/**
 * Adapter that bridges an AppLovin incentivized interstitial to the lorlevik rewarded-video
 * callbacks. A single listener object receives load, display, playback, click and reward events
 * for this instance.
 */
public class LorlevikRewardedVideoAppLovin extends LorlevikRewardedVideoCustomEvent {
    /**
     * Log tag used by the default IDependency's logDebug.
     */
    private static final String TAG = "LorlevikRewardedVideoAppLovin";
    private static final String NAME = "AppLovin";
    @VisibleForTesting
    static final String SDK_KEY = "sdk_key";
    @VisibleForTesting
    static final String ZONE_KEY = "zone";
    @VisibleForTesting
    final AppLovinRewardedVideoListener mAppLovinListener = new AppLovinRewardedVideoListener();
    /**
     * Process-wide manager shared by every adapter instance, so the consent state it keeps carries
     * over between ads.
     */
    private final LorlevikRewardedVideoAppLovinManager manager;

    /**
     * Built once in the constructor; load and show both ask it whether an ad is ready to display.
     */
    private final AppLovinIncentivizedInterstitial mAppLovinRewardedVideo;

    /**
     * Production constructor: uses the singleton manager and an IDependency that calls the real
     * AppLovin SDK and internal log.
     */
    public LorlevikRewardedVideoAppLovin(@NonNull final Map<String, String> params,
                                      @NonNull final Activity activity,
                                      @NonNull final Boolean isTest,
                                      @NonNull final Boolean isVerbose,
                                      @NonNull final Listener listener,
                                      @Nullable final LorlevikAdRequestTargeting targeting,
                                      @NonNull final FullscreenVideoSettings extras) {

        this(params,
                activity,
                isTest,
                isVerbose,
                listener,
                targeting,
                extras,
                LorlevikRewardedVideoAppLovinManager.getInstance(),
                new IDependency() {
                    @NonNull
                    @Override
                    public AppLovinSdkSettings createSettings(boolean isVerbose, @NonNull Context appContext) {
                        // Settings are built from the application context and carry only the
                        // verbose-logging flag.
                        AppLovinSdkSettings settings = new AppLovinSdkSettings(appContext);
                        settings.setVerboseLogging(isVerbose);
                        return settings;
                    }

                    @NonNull
                    @Override
                    public AppLovinSdk getAppLovinSdkInstance(@NonNull String sdkKey, @NonNull AppLovinSdkSettings settings, @NonNull Context appContext) {
                        // Delegates to AppLovin's static factory with the key and the settings
                        // built above.
                        return AppLovinSdk.getInstance(sdkKey, settings, appContext);
                    }

                    @NonNull
                    @Override
                    public AppLovinIncentivizedInterstitial createAppLovinRewardedVideo(@NonNull String zone, @NonNull AppLovinSdk appLovinSdk) {
                        return new AppLovinIncentivizedInterstitial(zone, appLovinSdk);
                    }

                    @Override
                    public void logDebug(String message) {
                        LorlevikInternalLog.d(TAG, message);
                    }
                }
        );
    }

    @VisibleForTesting
    public LorlevikRewardedVideoAppLovin(@NonNull final Map<String, String> params,
                                      @NonNull final Activity activity,
                                      @NonNull final Boolean isTest,
                                      @NonNull final Boolean isVerbose,
                                      @NonNull final Listener listener,
                                      @Nullable final LorlevikAdRequestTargeting targeting,
                                      @NonNull final FullscreenVideoSettings extras,
                                      @NonNull final LorlevikRewardedVideoAppLovinManager manager,
                                      @NonNull final IDependency dependencies) {
        // The superclass supplies the listener and adnetworkStatus fields used by load, show and
        // the AppLovin listener.
        super(params, isTest, isVerbose, listener, targeting, extras);
        this.manager = manager;

        // A missing key, a null value or "" all throw WRONG_CONFIGURATION before any manager or
        // SDK call is made.
        if (!params.containsKey(ZONE_KEY)
                || "".equals(params.get(ZONE_KEY))
                || null == params.get(ZONE_KEY)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }
        // The manager and the SDK factories get the application context rather than the activity.
        Context appContext = activity.getApplicationContext();

        // Both flags stay false when no targeting is given.
        boolean childDirected = false;
        boolean underAgeOfConsent = false;
        if (null != targeting) {
            // Treated as child-directed when the COPPA or GDPR child config says so.
            childDirected = ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs());
            underAgeOfConsent = targeting.isUnderAgeOfConsent();
        }

        // The privacy flags reach the manager before the SDK instance is fetched and the
        // interstitial is built.
        manager.setChildDirectedTreatmentRequired(appContext, childDirected);
        // Consent can only be forced to false; see the manager for how later calls behave.
        manager.setUnderAgeOfConsentIfCan(appContext, underAgeOfConsent);

        AppLovinSdkSettings settings = dependencies.createSettings(isVerbose, appContext);
        AppLovinSdk sdk = dependencies.getAppLovinSdkInstance(
                params.get(SDK_KEY), settings, activity.getApplicationContext());
        String zone = params.get(ZONE_KEY);
        // The interstitial is bound to the zone that was checked above.
        mAppLovinRewardedVideo = dependencies.createAppLovinRewardedVideo(zone, sdk);
    }

    @VisibleForTesting
    public interface IDependency {
        @NonNull
        AppLovinSdkSettings createSettings(boolean isVerbose, @NonNull Context context);

        @NonNull
        AppLovinSdk getAppLovinSdkInstance(@NonNull String key, @NonNull AppLovinSdkSettings settings, @NonNull Context context);

        @NonNull
        AppLovinIncentivizedInterstitial createAppLovinRewardedVideo(@NonNull String zone, @NonNull AppLovinSdk appLovinSdk);

        void logDebug(String message);
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getSdkVersion() {
        // Reports the VERSION constant of the linked AppLovin SDK, not a value tied to this
        // instance.
        return AppLovinSdk.VERSION;
    }

    @Override
    public void load(Map<String, String> params, Activity activity) {
        // If an ad is already ready, load reports LOADED at once without preloading. Otherwise the
        // status becomes LOADING, and adReceived or failedToReceiveAd completes it later. Each
        // call made while no ad is ready starts another preload.
        if (!mAppLovinRewardedVideo.isAdReadyToDisplay()) {
            adnetworkStatus = AdnetworkStatus.LOADING;
            mAppLovinRewardedVideo.preload(mAppLovinListener);
        } else {
            adnetworkStatus = AdnetworkStatus.LOADED;
            // onLoaded fires from inside load itself, before load returns.
            listener.onLoaded(this);
        }
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    @Override
    public void show(Activity activity) {
        // Readiness is checked again at show time, because a ready ad may no longer be available.
        if (this.mAppLovinRewardedVideo.isAdReadyToDisplay()) {
            // One object is passed for every listener slot of show, so all of its events reach the
            // handlers below.
            this.mAppLovinRewardedVideo.show(activity,
                    this.mAppLovinListener,
                    this.mAppLovinListener,
                    this.mAppLovinListener,
                    this.mAppLovinListener);
        } else {
            // Reports a play failure with detail "-300", the same string failedToReceiveAd
            // produces for that code. adnetworkStatus is left unchanged here.
            listener.onFailedToPlay(this, LorlevikErrorCode.VIDEO_PLAY_FAILED, String.valueOf(-300), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
        }
    }

    /**
     * Implements all five AppLovin listener interfaces so a single instance can be passed to
     * preload and show.
     */
    public class AppLovinRewardedVideoListener implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdVideoPlaybackListener, AppLovinAdClickListener, AppLovinAdRewardListener {

        @Override
        public void adDisplayed(AppLovinAd ad) {
            // adDisplayed maps to onOpened and adHidden to onClosed, so open and close follow
            // AppLovin's display events.
            listener.onOpened(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            listener.onClosed(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            // Playback start is reported separately from display, as onStarted.
            listener.onStarted(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            // The reward is granted only when fullyWatched is true; percentViewed is ignored. For
            // example, 99.0 with fullyWatched false grants nothing.
            if (fullyWatched) {
                listener.onShouledReward(LorlevikRewardedVideoAppLovin.this);
            }
        }

        @Override
        public void adReceived(AppLovinAd ad) {
            // The status is set to LOADED before onLoaded, so a listener that calls loadStatus
            // sees LOADED.
            adnetworkStatus = AdnetworkStatus.LOADED;
            listener.onLoaded(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void failedToReceiveAd(int i) {
            // Every failure sets NOT_DISPLAYABLE first, and the code then picks the callback. -6
            // and -300 go to onFailedToPlay with VIDEO_PLAY_FAILED, 204 goes to onFailedToLoad
            // with NO_ADS, and any other value, e.g. -1, gets LOAD_FAILED. The raw code is passed
            // as the detail string, e.g. "204".
            adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            switch (i) {
                case -6:
                case -300:
                    listener.onFailedToPlay(LorlevikRewardedVideoAppLovin.this, LorlevikErrorCode.VIDEO_PLAY_FAILED, String.valueOf(i), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
                    break;
                case 204:
                    listener.onFailedToLoad(LorlevikRewardedVideoAppLovin.this, LorlevikErrorCode.NO_ADS, String.valueOf(i), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
                    break;
                default:
                    listener.onFailedToLoad(LorlevikRewardedVideoAppLovin.this, LorlevikErrorCode.LOAD_FAILED, String.valueOf(i), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
                    break;
            }
        }

        @Override
        public void adClicked(AppLovinAd ad) {
            // Clicks are forwarded with no check on the status.
            listener.onClicked(LorlevikRewardedVideoAppLovin.this);
        }

        /**
         * The server-side reward validation callbacks do nothing; granting the reward depends only
         * on videoPlaybackEnded.
         */
        @Override
        public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
        }

        @Override
        public void validationRequestFailed(AppLovinAd ad, int errorCode) {
        }

        @Override
        public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
        }

        @Override
        public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        }
    }
}
