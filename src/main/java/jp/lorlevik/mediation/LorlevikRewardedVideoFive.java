/*
 * Adapts a FIVE rewarded video ad to the lorlevik custom event, using the inherited
 * adnetworkStatus as a state machine. The constructor checks the params, rejects child-directed
 * requests, initializes FiveAd once per process, and builds a FiveAdVideoReward wired to the two
 * listener fields. load moves NOT_LOADED to LOADING, the load listener moves it to LOADED or
 * NOT_DISPLAYABLE, and show and each playback callback require LOADED. Every error path sets
 * NOT_DISPLAYABLE and nothing here moves it back, so after an error this instance can no longer
 * load or show.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

public class LorlevikRewardedVideoFive extends LorlevikRewardedVideoCustomEvent {
    private static final String NAME = "FIVE";
    /**
     * The %s receives a random UUID, giving each instance its own tag.
     */
    private static final String FORMAT_FIVE_AD_TAG = "LorlevikRewardedVideoFive-%s";
    private static final String TAG = "LorlevikRewardedVideoFive";
    @VisibleForTesting
    static final String KEY_APP_ID = "app_id";
    @VisibleForTesting
    static final String KEY_SLOT_ID = "slot_id";

    @NonNull private final FiveAdVideoReward reward;
    @NonNull private final FiveAdConfig adConfig;
    @NonNull private final Context context;
    @NonNull private final IDependencies deps;

    @NonNull
    private final FiveAdLoadListener fiveAdLoadListener = new FiveAdLoadListener() {
        @Override
        public void onFiveAdLoad(@NonNull FiveAdInterface fiveAdInterface) {
            onLoaded();
        }

        @Override
        public void onFiveAdLoadError(@NonNull FiveAdInterface fiveAdInterface, @NonNull FiveAdErrorCode fiveAdErrorCode) {
            notifyLoadError(LorlevikErrorCode.LOAD_FAILED, String.valueOf(fiveAdErrorCode.value));
        }
    };

    @NonNull
    private final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener =
            new FiveAdVideoRewardEventListener() {
                @Override
                public void onImpression(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                }

                @Override
                public void onPlay(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                    onStarted();
                }

                @Override
                public void onViewThrough(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                }

                @Override
                public void onClick(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                    onClicked();
                }

                @Override
                public void onFullScreenOpen(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                }

                @Override
                public void onFullScreenClose(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                    onClose();
                }

                @Override
                public void onViewError(@NonNull FiveAdVideoReward fiveAdVideoReward, @NonNull FiveAdErrorCode fiveAdErrorCode) {
                    notifyPlayError(LorlevikErrorCode.VIDEO_PLAY_FAILED, String.valueOf(fiveAdErrorCode.value));
                }

                @Override
                public void onPause(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                }

                @Override
                public void onReward(@NonNull FiveAdVideoReward fiveAdVideoReward) {
                    onShouledReward();
                }
            };

    /**
     * A fresh UUID per instance, e.g. "LorlevikRewardedVideoFive-" followed by the 36-character UUID.
     * Locale.ROOT keeps the output independent of the device locale.
     */
    private static @NonNull String generateFiveAdTag() {
        return String.format(Locale.ROOT, FORMAT_FIVE_AD_TAG, UUID.randomUUID().toString());
    }

    /**
     * Production constructor: uses an IDependencies that calls the real FiveAd SDK and Android's
     * Log.
     */
    public LorlevikRewardedVideoFive(
            @NonNull final Map<String, String> params,
            @NonNull final Activity activity,
            @NonNull final Boolean isTest,
            @NonNull final Boolean isVerbose,
            @NonNull final Listener listener,
            @Nullable final LorlevikAdRequestTargeting targeting,
            @NonNull final FullscreenVideoSettings extras
    ) {
        this(params, activity, isTest, isVerbose, listener, targeting, extras, new IDependencies() {
            @NonNull
            @Override
            public FiveAdConfig createAdConfig(@NonNull final String appId) {
                return new FiveAdConfig(appId);
            }

            @Override
            public void initializeAd(
                    @NonNull final Activity activity,
                    @NonNull final FiveAdConfig config
            ) {
                FiveAd.initialize(activity, config);
            }

            @Override
            public boolean isInitialized() {
                return FiveAd.isInitialized();
            }

            @Override
            public boolean isChildDirectedTreatmentRequired(@NonNull final LorlevikAdRequestTargeting targeting) {
                // Uses the same COPPA/GDPR child test as the AppLovin adapter.
                return ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs());
            }

            @Override
            public String getSdkVersion() {
                return FiveAd.getSdkSemanticVersion();
            }

            @NonNull
            @Override
            public FiveAdVideoReward createReward(
                    @NonNull final Activity activity,
                    @NonNull final String slotId
            ) {
                return new FiveAdVideoReward(activity, slotId);
            }

            @Override
            public void logWarn(@NonNull final String message) {
                Log.w(TAG, message);
            }
        });
    }

    public LorlevikRewardedVideoFive(
            @NonNull final Map<String, String> params,
            @NonNull final Activity activity,
            @NonNull final Boolean isTest,
            @NonNull final Boolean isVerbose,
            @NonNull final Listener listener,
            @Nullable final LorlevikAdRequestTargeting targeting,
            @NonNull final FullscreenVideoSettings extras,
            @NonNull final IDependencies deps
    ) {
        // The superclass supplies the listener and adnetworkStatus fields that every state check
        // below uses.
        super(params, isTest, isVerbose, listener, targeting, extras);

        this.deps = deps;
        this.context = activity;

        // A missing app_id or slot_id throws before any SDK work is done.
        if (!params.containsKey(KEY_APP_ID) || !params.containsKey(KEY_SLOT_ID)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }
        // Child-directed requests are rejected outright with
        // NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY, so no FIVE objects are created; a null targeting
        // skips this check.
        if (null != targeting && deps.isChildDirectedTreatmentRequired(targeting)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY);
        }

        adConfig = deps.createAdConfig(params.get(KEY_APP_ID));
        // isTest is copied onto the config before initialization, and adConfig is passed on only
        // when this instance performs the initialization.
        adConfig.isTest = isTest;

        // Initialization is process-wide; an adapter built after the first one only logs a
        // warning.
        if (!deps.isInitialized()) {
            deps.initializeAd(activity, adConfig);
        } else {
            deps.logWarn("FiveAd is already initialized.");
        }

        reward = deps.createReward(activity, params.get(KEY_SLOT_ID));
        // Both listeners are attached before any load is possible, so no callback is missed.
        reward.setLoadListener(fiveAdLoadListener);
        reward.setEventListener(fiveAdVideoRewardEventListener);
        reward.setFiveAdTag(generateFiveAdTag());
    }

    @VisibleForTesting
    public interface IDependencies {
        @NonNull FiveAdConfig createAdConfig(@NonNull String appId);
        void initializeAd(@NonNull Activity activity, @NonNull FiveAdConfig config);

        boolean isInitialized();
        boolean isChildDirectedTreatmentRequired(@NonNull LorlevikAdRequestTargeting targeting);
        String getSdkVersion();

        @NonNull FiveAdVideoReward createReward(@NonNull Activity activity, @NonNull String slotId);

        void logWarn(@NonNull final String message);
    }

    private void onClicked() {
        // A click outside LOADED is reported as an UNSUPPORTED_OPERATION play error, which also
        // sets NOT_DISPLAYABLE.
        if (loadStatus() != AdnetworkStatus.LOADED) {
            notifyPlayError(LorlevikErrorCode.UNSUPPORTED_OPERATION, null);
            return;
        }
        listener.onClicked(this);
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
        // String.valueOf turns a null version into the string "null".
        return String.valueOf(deps.getSdkVersion());
    }

    @Override
    public void load(Map<String, String> params, Activity activity) {
        // Only a first load from NOT_LOADED goes ahead. Repeat calls, including after a failure,
        // log a warning and return without calling the listener.
        if (loadStatus() != AdnetworkStatus.NOT_LOADED) {
            deps.logWarn("LorlevikRewardedVideoFive#load already fired.");
            return;
        }

        // LOADING is set before loadAdAsync, so a callback that arrives at once still passes
        // onLoaded's check.
        adnetworkStatus = AdnetworkStatus.LOADING;
        reward.loadAdAsync();
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    @VisibleForTesting
    public void notifyLoadError(@NonNull final LorlevikErrorCode code, @Nullable final String codeDetail) {
        // The status is set before the listener is called, so the listener already sees
        // NOT_DISPLAYABLE.
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
        listener.onFailedToLoad(this, code, codeDetail, new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
    }

    @VisibleForTesting
    public void notifyPlayError(@NonNull final LorlevikErrorCode code, @Nullable final String codeDetail) {
        // Used for play failures and for callbacks that arrive in the wrong state.
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
        listener.onFailedToPlay(this, code, codeDetail, new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
    }

    @VisibleForTesting
    public void onClose() {
        // A close outside LOADED gives ILLEGAL_STATE. A reward in the ERROR state gives
        // VIDEO_PLAY_FAILED. Otherwise onClosed fires and the status stays LOADED.
        if (loadStatus() != AdnetworkStatus.LOADED) {
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
            return;
        }
        if (reward.getState() == FiveAdState.ERROR) {
            // The detail is the integer form of the ERROR state.
            notifyPlayError(LorlevikErrorCode.VIDEO_PLAY_FAILED, String.valueOf(reward.getState().toInt()));
            return;
        }
        listener.onClosed(LorlevikRewardedVideoFive.this);
    }

    @VisibleForTesting
    public void onLoaded() {
        // A load success is accepted only while LOADING; a late or duplicate callback becomes an
        // UNSUPPORTED_OPERATION load error.
        if (loadStatus() != AdnetworkStatus.LOADING) {
            notifyLoadError(LorlevikErrorCode.UNSUPPORTED_OPERATION, null);
            return;
        }
        adnetworkStatus = AdnetworkStatus.LOADED;
        listener.onLoaded(this);
    }

    @VisibleForTesting
    public void onShouledReward() {
        // A reward outside LOADED becomes an ILLEGAL_STATE play error instead of a grant.
        if (loadStatus() != AdnetworkStatus.LOADED) {
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
            return;
        }
        listener.onShouledReward(this);
    }

    @VisibleForTesting
    public void onStarted() {
        if (loadStatus() != AdnetworkStatus.LOADED) {
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
            return;
        }
        // Both onOpened and onStarted fire on play, in that order, because full-screen open is not
        // forwarded.
        listener.onOpened(this);
        listener.onStarted(this);
    }

    @Override
    public void show(Activity activity) {
        // Showing before a successful load, or after any error, reports an ILLEGAL_STATE play
        // failure instead of calling showAd.
        if (loadStatus() != AdnetworkStatus.LOADED) {
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
            return;
        }
        reward.showAd();
    }
}
