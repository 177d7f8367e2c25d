/*
 * Adapts the Pangle rewarded-video SDK to the mediation custom-event contract. The constructor
 * checks server parameters and refuses child-directed requests. load() initializes the SDK if it
 * is not already initialized and then requests an ad, and show() plays the ad that load stored.
 * All SDK access goes through IDependencies, so tests can replace the SDK, the logger and the
 * handler. Status moves from NOT_LOADED to LOADING, then to LOADED or NOT_DISPLAYABLE, and is
 * written on the SDK's callback thread, while every listener call is posted to a Handler on the
 * most recently supplied activity's main looper.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

public class LorlevikRewardedVideoPangle extends LorlevikRewardedVideoCustomEvent {

    /**
     * Seam over every static SDK call and every helper object the adapter creates, so the public
     * constructor can wire in the real Pangle SDK while tests pass fakes.
     */
    @VisibleForTesting
    public interface IDependencies {
        boolean isSdkInitialized();
        void initSdk(Context context, PAGConfig config, PAGSdk.PAGInitCallback callback);
        void loadRewardedAd(@NonNull String adPlacementId,
                            @NonNull PAGRewardedRequest request,
                            @NonNull PAGRewardedAdLoadListener listener);

        @NonNull LogWriter getLogWriter();
        /**
         * Called from the constructor, load() and show(), so posted callbacks go to the looper of
         * the most recently supplied activity.
         */
        @NonNull Handler createHandler(@NonNull Activity activity);

        /**
         * A true result makes the constructor throw instead of building the adapter.
         */
        boolean isChildDirectedTreatmentRequired(@NonNull final ChildDirectedConfigs configs);
    }

    private static final String TAG = "LorlevikRewardedVideoPangle";
    private static final String NAME = "Pangle";

    /**
     * Server parameter keys; all three must be present or the constructor throws
     * WRONG_CONFIGURATION.
     */
    @VisibleForTesting
    static final String KEY_APP_ID = "app_id";
    @VisibleForTesting
    static final String KEY_AD_PLACEMENT_ID = "ad_placement_id";
    @VisibleForTesting
    static final String KEY_USE_TEXTURE_VIEW = "use_texture_view";

    @NonNull
    private final String appId;

    @NonNull
    private final String adPlacementId;

    /**
     * Parsed with Boolean.valueOf, so only a case-insensitive "true" enables it; "1", "yes" or a
     * null value give false.
     */
    private final boolean useTextureView;

    @NonNull
    private final IDependencies deps;

    @NonNull
    private final LogWriter logcat;

    /**
     * Not final: load() and show() each replace it with a handler bound to the activity they
     * receive.
     */
    @NonNull
    private Handler handler;

    /**
     * Production constructor: wires IDependencies straight to the static PAGSdk and PAGRewardedAd
     * calls, a LogWriterImpl built with null arguments, and a Handler on the activity's main
     * looper.
     */
    public LorlevikRewardedVideoPangle(final Map<String, String> serverParameters,
                                    final Activity activity,
                                    final Boolean testMode,
                                    final Boolean debugMode,
                                    final Listener listener,
                                    @Nullable final LorlevikAdRequestTargeting adRequestTargeting,
                                    @NonNull final FullscreenVideoSettings fullscreenVideoSettings) {
        this(
            serverParameters, activity, testMode, debugMode,
            listener,
            adRequestTargeting,
            fullscreenVideoSettings,
            new IDependencies() {
                @Override
                public boolean isSdkInitialized() {
                    return PAGSdk.isInitSuccess();
                }

                @Override
                public void initSdk(final Context context,
                                    final PAGConfig config,
                                    final PAGSdk.PAGInitCallback callback) {
                    PAGSdk.init(context, config, callback);
                }

                @Override
                public void loadRewardedAd(@NonNull final String adPlacementId,
                                           @NonNull final PAGRewardedRequest request,
                                           @NonNull final PAGRewardedAdLoadListener listener) {
                    PAGRewardedAd.loadAd(adPlacementId, request, listener);
                }

                @NonNull @Override
                public LogWriter getLogWriter() {
                    return new LogWriterImpl(null, null);
                }

                @NonNull
                @Override
                public Handler createHandler(@NonNull final Activity activity) {
                    return new Handler(activity.getMainLooper());
                }

                @Override
                public boolean isChildDirectedTreatmentRequired(@NonNull final ChildDirectedConfigs configs) {
                    return ChildDirectedConfigs.isChildForCOPPAOrGDPR(configs);
                }
            });
    }

    /**
     * Reports bad input by throwing AdnetworkCreativeParseException, so callers must catch it; the
     * key check runs first, so a missing key is reported even when the request is also
     * child-directed.
     */
    @VisibleForTesting
    public LorlevikRewardedVideoPangle(final Map<String, String> serverParameters,
                                    final Activity activity,
                                    final Boolean testMode,
                                    final Boolean debugMode,
                                    final Listener listener,
                                    @Nullable final LorlevikAdRequestTargeting adRequestTargeting,
                                    @NonNull final FullscreenVideoSettings fullscreenVideoSettings,
                                    @NonNull final IDependencies deps) {
        super(serverParameters, testMode, debugMode, listener, adRequestTargeting, fullscreenVideoSettings);

        if (!serverParameters.containsKey(KEY_APP_ID)
                || !serverParameters.containsKey(KEY_AD_PLACEMENT_ID)
                || !serverParameters.containsKey(KEY_USE_TEXTURE_VIEW)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }

        // Targeting is optional; when it is null the child-directed check is skipped.
        if (adRequestTargeting != null
                && deps.isChildDirectedTreatmentRequired(adRequestTargeting.getChildDirectedConfigs())) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY);
        }

        appId = serverParameters.get(KEY_APP_ID);
        adPlacementId = serverParameters.get(KEY_AD_PLACEMENT_ID);
        useTextureView = Boolean.valueOf(serverParameters.get(KEY_USE_TEXTURE_VIEW));
        this.deps = deps;
        // The logger is fetched once and kept for the life of the instance.
        logcat = deps.getLogWriter();

        // Gives the non-final handler a value before load() or show() replace it.
        this.handler = deps.createHandler(activity);
    }

    /**
     * Used only when the SDK is not yet initialized; load() passes the inherited debugMode, which
     * is unboxed here.
     */
    private PAGConfig buildConfig(final boolean debugLog) {
        return new PAGConfig.Builder()
            .appId(appId)
            .debugLog(debugLog)
            .useTextureView(useTextureView)
            .build();
    }

    /**
     * Posts instead of running inline, so listener calls happen on the handler's looper after the
     * current SDK callback returns, even when the caller is already on that thread.
     */
    private void dispatchToMain(@NonNull final Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Formats the SDK code and message with Locale.ROOT: code 40006 with message "bad id" becomes
     * "40006: bad id", and a null message prints as "null".
     */
    private void notifyLoadError(@NonNull final LorlevikErrorCode lorlevikCode,
                                 final int code,
                                 @Nullable final String message) {
        notifyLoadError(lorlevikCode, String.format(Locale.ROOT, "%d: %s", code, message));
    }

    /**
     * Sets NOT_DISPLAYABLE right away, before the posted runnable runs, so loadStatus() already
     * reports failure when onFailedToLoad is delivered.
     */
    private void notifyLoadError(@NonNull final LorlevikErrorCode lorlevikCode,
                                 @Nullable final String adnwError) {
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
        dispatchToMain(new Runnable() {
            @Override public void run() {
                listener.onFailedToLoad(LorlevikRewardedVideoPangle.this,
                    lorlevikCode,
                    adnwError,
                    new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        });
    }

    /**
     * Same "%d: %s" formatting as the load variant; used for reward failures the SDK reports.
     */
    private void notifyPlayError(@NonNull final LorlevikErrorCode lorlevikCode,
                                 final int code,
                                 @Nullable final String message) {
        notifyPlayError(lorlevikCode, String.format(Locale.ROOT, "%d: %s", code, message));
    }

    /**
     * Also marks the adapter NOT_DISPLAYABLE, so a later show() reports ILLEGAL_STATE instead of
     * playing.
     */
    private void notifyPlayError(@NonNull final LorlevikErrorCode lorlevikCode,
                                 @Nullable final String adnwError) {
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
        dispatchToMain(new Runnable() {
            @Override public void run() {
                listener.onFailedToPlay(LorlevikRewardedVideoPangle.this,
                    lorlevikCode,
                    adnwError,
                    new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        });
    }

    private boolean isSdkInitialized() {
        return deps.isSdkInitialized();
    }

    /**
     * A null code means initialization succeeded or had already happened, and the ad request
     * starts. Any code is reported as WRONG_CONFIGURATION, carrying the SDK's code and message.
     */
    private void onSdkInitialized(@Nullable final Integer code,
                                  @Nullable final String message) {
        if (code != null) {
            notifyLoadError(LorlevikErrorCode.WRONG_CONFIGURATION, code, message);
        } else {
            // A fresh default request each time; the shared sdkLoadListener sends both outcomes
            // into onSdkLoaded.
            deps.loadRewardedAd(adPlacementId, new PAGRewardedRequest(), sdkLoadListener);
        }
    }

    /**
     * Set only by a successful load while the status is LOADING; show() needs it to be non-null.
     */
    @Nullable
    private PAGRewardedAd loadedAd = null;

    /**
     * Collapses the two SDK outcomes into one call, where a null code means success.
     */
    private final PAGRewardedAdLoadListener sdkLoadListener = new PAGRewardedAdLoadListener() {

        @Override
        public void onAdLoaded(final PAGRewardedAd ad) {
            onSdkLoaded(ad, null, null);
        }

        @Override
        public void onError(final int code, final String message) {
            onSdkLoaded(null, code, message);
        }
    };

    /**
     * Three outcomes: an SDK error code is reported as LOAD_FAILED; an ad that arrives while the
     * status is LOADING is stored; anything else, such as a null ad with no code or an ad that
     * arrives after the status left LOADING, is ILLEGAL_STATE with no SDK message.
     */
    private void onSdkLoaded(@Nullable final PAGRewardedAd loadedAd,
                             @Nullable final Integer code,
                             @Nullable final String message) {
        if (code != null) {
            notifyLoadError(LorlevikErrorCode.LOAD_FAILED, code, message);
        } else if (loadedAd != null && loadStatus() == AdnetworkStatus.LOADING) {
            this.loadedAd = loadedAd;
            // Attached before the status becomes LOADED, so the stored ad's show events reach
            // sdkInteractionListener.
            this.loadedAd.setAdInteractionListener(sdkInteractionListener);

            // Set before onLoaded is posted, so loadStatus() is LOADED when the listener runs.
            adnetworkStatus = AdnetworkStatus.LOADED;

            dispatchToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onLoaded(LorlevikRewardedVideoPangle.this);
                }
            });
        } else {
            notifyLoadError(LorlevikErrorCode.ILLEGAL_STATE, null);
        }
    }

    /**
     * Maps Pangle show events to listener calls, each posted to the current handler.
     */
    private final PAGRewardedAdInteractionListener sdkInteractionListener = new PAGRewardedAdInteractionListener() {

        @Override
        public void onAdClicked() {
            dispatchToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onClicked(LorlevikRewardedVideoPangle.this);
                }
            });
        }

        @Override
        public void onAdDismissed() {
            dispatchToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onClosed(LorlevikRewardedVideoPangle.this);
                }
            });
        }

        @Override
        public void onAdShowed() {
            // One show event produces two notifications, opened then started, posted in a single
            // runnable so they stay in that order.
            dispatchToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onOpened(LorlevikRewardedVideoPangle.this);
                    listener.onStarted(LorlevikRewardedVideoPangle.this);
                }
            });
        }

        // The reward item is not read; only the fact of the reward is passed on.
        @Override
        public void onUserEarnedReward(final PAGRewardItem item) {
            dispatchToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onShouledReward(LorlevikRewardedVideoPangle.this);
                }
            });
        }

        // Unlike the other show events, this one changes the status, through notifyPlayError, to
        // NOT_DISPLAYABLE.
        @Override
        public void onUserEarnedRewardFail(final int code, final String message) {
            notifyPlayError(LorlevikErrorCode.VIDEO_PLAY_FAILED, code, message);
        }
    };

    @Override
    public void load(final Map<String, String> serverParameters, final Activity activity) {
        // Replaced before the status check, so even an ignored repeat call rebinds callbacks to
        // the new activity.
        handler = deps.createHandler(activity);

        // Any status other than NOT_LOADED, including LOADED or NOT_DISPLAYABLE, only logs a
        // warning and returns, without telling the listener.
        if (loadStatus() != AdnetworkStatus.NOT_LOADED) {
            logcat.warn(TAG, "LorlevikRewardedVideoPangle#load already kicked.");
            return;
        }
        // Set before initialization or loading starts, so onSdkLoaded sees LOADING even if the SDK
        // calls back synchronously.
        adnetworkStatus = AdnetworkStatus.LOADING;

        // When the SDK is already initialized, the ad request starts at once through the same path
        // a successful init takes.
        if (isSdkInitialized()) {
            logcat.warn(TAG, "Pangle SDK is already initialized.");
            onSdkInitialized(null, null);
        } else {
            // An init failure passes the SDK's code to onSdkInitialized, which reports it as
            // WRONG_CONFIGURATION.
            deps.initSdk(activity, buildConfig(debugMode),
                new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        onSdkInitialized(null, null);
                    }

                    @Override
                    public void fail(final int code, final String message) {
                        onSdkInitialized(code, message);
                    }
                }
            );
        }
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    @Override
    public void show(final Activity activity) {
        handler = deps.createHandler(activity);

        // Requires both a stored ad and the LOADED status; the show itself is posted, so it runs
        // on the new activity's main looper.
        if (loadedAd != null && loadStatus() == AdnetworkStatus.LOADED) {
            dispatchToMain(new Runnable() {
                @Override
                public void run() {
                    loadedAd.show(activity);
                }
            });
        } else {
            // The message is null here, so it skips the "%d: %s" formatter and reaches the
            // listener as null.
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
        }
    }

    @Override
    public void destroy() {
        // Nothing to do
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    @NonNull
    public String getSdkVersion() {
        // Read from the static SDK, independent of this instance's state.
        return PAGSdk.getSDKVersion();
    }
}
