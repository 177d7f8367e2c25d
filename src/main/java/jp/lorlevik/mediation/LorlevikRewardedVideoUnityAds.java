/*
 * Adapts the Unity Ads rewarded-video SDK to the mediation custom-event contract. SDK calls go
 * behind IUnityAds and thread hops behind CallbackRunner, so tests can substitute both. A shared
 * UnityAdsInitializationStatusManager and a static subscriber queue coordinate instances through
 * initialization. The first load() to see NOT_INITIALIZED starts init, later loads queue a
 * subscriber while the status is INITIALIZING, and once it is INITIALIZED a load goes straight to
 * the SDK. When init ends, the starting instance drains the queue, and each instance then forwards
 * its own load and show callbacks to its listener through the runner.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

/**
 * The instance is its own init, load and show listener, so every SDK callback lands on one of its
 * methods.
 */
public class LorlevikRewardedVideoUnityAds extends LorlevikRewardedVideoCustomEvent implements IUnityAdsInitializationListener, IUnityAdsLoadListener, IUnityAdsShowListener {

    private static final String GAME_ID_KEY = "game_id";
    private static final String PLACEMENT_ID_KEY = "placement_id";
    private static final String NAME = "UnityAds";

    /**
     * Both ids are read from server parameters in load(), not in the constructor; a missing key
     * leaves the field null.
     */
    @Nullable
    private String gameId;

    @Nullable
    private String placementId;

    /**
     * Shared status, taken from getInstance() in production, so every instance sees whether init
     * has started, finished or failed.
     */
    @NonNull
    private final UnityAdsInitializationStatusManager initializationStatusManager;

    @NonNull
    private final IUnityAds unityAds;

    @NonNull
    private final CallbackRunner callbackRunner;

    /**
     * Thin seam over the static UnityAds methods; the production constructor wires it to them.
     */
    public interface IUnityAds {

        void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener);

        void load(String placementId, IUnityAdsLoadListener listener);

        void show(Activity activity, String placementId, IUnityAdsShowListener listener);
    }

    /**
     * Decides the thread each SDK callback is handled on; production posts to the main looper.
     */
    public interface CallbackRunner {

        void run(@NonNull Runnable runnable);
    }

    public LorlevikRewardedVideoUnityAds(Map<String, String> serverParameters, Activity activity, Boolean testMode, Boolean debugMode, Listener listener, @Nullable LorlevikAdRequestTargeting adRequestTargeting, @NonNull FullscreenVideoSettings fullscreenVideoSettings) {
        this(
                serverParameters, activity, testMode, debugMode, listener, adRequestTargeting, fullscreenVideoSettings,
                UnityAdsInitializationStatusManager.getInstance(),
                new IUnityAds() {
                    @Override
                    public void initialize(final Context context, final String gameId, final boolean testMode, final IUnityAdsInitializationListener listener) {
                        UnityAds.initialize(context, gameId, testMode, listener);
                    }

                    @Override
                    public void load(final String placementId, final IUnityAdsLoadListener listener) {
                        UnityAds.load(placementId, listener);
                    }

                    @Override
                    public void show(final Activity activity, final String placementId, final IUnityAdsShowListener listener) {
                        UnityAds.show(activity, placementId, listener);
                    }
                },
                new CallbackRunner() {
                    @Override
                    public void run(@NonNull final Runnable runnable) {
                        // Creates a new main-looper Handler on each call; posting means the
                        // runnable runs only after the current callback returns.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(runnable);
                    }
                });
    }

    /**
     * No server parameters are read or checked here; load() reads them on each call.
     */
    public LorlevikRewardedVideoUnityAds(Map<String, String> serverParameters, Activity activity, Boolean testMode, Boolean debugMode, Listener listener, @Nullable LorlevikAdRequestTargeting adRequestTargeting, @NonNull FullscreenVideoSettings fullscreenVideoSettings, UnityAdsInitializationStatusManager initializationStatusManager, IUnityAds unityAds, CallbackRunner callbackRunner) {
        super(serverParameters, testMode, debugMode, listener, adRequestTargeting, fullscreenVideoSettings);
        this.initializationStatusManager = initializationStatusManager;
        this.unityAds = unityAds;
        this.callbackRunner = callbackRunner;
    }

    /**
     * Per-instance continuation of a pending load, run once init finishes or fails.
     */
    public interface UnityAdsInitializationSubscriber {

        void onInitializationComplete();

        void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
    }

    /**
     * Static, so subscribers queued by every instance are drained by the instance that started
     * init, in the order their loads arrived.
     */
    @NonNull
    private static final Queue<UnityAdsInitializationSubscriber> initializationSubscribers = new ArrayDeque<>();

    /**
     * The subscriber captures this instance, so on completion it loads this instance's placementId
     * with this instance as the load listener.
     */
    private UnityAdsInitializationSubscriber createSubscriber() {
        UnityAdsInitializationSubscriber subscriber = new UnityAdsInitializationSubscriber() {
            @Override
            @MainThread
            public void onInitializationComplete() {
                unityAds.load(placementId, LorlevikRewardedVideoUnityAds.this);
            }

            @Override
            @MainThread
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                // Reports the init error's toString() as the SDK detail; the message argument is
                // not passed on.
                listener.onFailedToLoad(LorlevikRewardedVideoUnityAds.this, LorlevikErrorCode.LOAD_FAILED, error.toString(), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        };
        return subscriber;
    }

    /**
     * Each call reads both ids again and sets LOADING, then branches on the shared init status.
     */
    @Override
    public void load(Map<String, String> serverParameters, Activity activity) {
        gameId = serverParameters.get(GAME_ID_KEY);
        placementId = serverParameters.get(PLACEMENT_ID_KEY);
        adnetworkStatus = AdnetworkStatus.LOADING;

        if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.NOT_INITIALIZED) {
            // Only the first instance to find NOT_INITIALIZED starts init and receives the init
            // callbacks. It queues its own load like any other waiting instance, before init starts,
            // so a callback that fires during initialize finds it queued.
            initializationStatusManager.setStatus(UnityAdsInitializationStatusManager.Status.INITIALIZING);
            UnityAdsInitializationSubscriber subscriber = createSubscriber();
            initializationSubscribers.add(subscriber);
            // Passing this as the init listener makes this instance drain the shared queue when
            // init ends, including subscribers that other instances added in the meantime.
            unityAds.initialize(activity, gameId, testMode, this);
        } else if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.INITIALIZING) {
            // Another instance is already initializing, so this load waits in the queue until that
            // instance drains it.
            UnityAdsInitializationSubscriber subscriber = createSubscriber();
            initializationSubscribers.add(subscriber);
        } else if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.INITIALIZED) {
            // Init is already done, so the load goes straight to the SDK; results arrive in
            // onUnityAdsAdLoaded or onUnityAdsFailedToLoad.
            unityAds.load(placementId, this);
        } else if (initializationStatusManager.getStatus() == UnityAdsInitializationStatusManager.Status.FAILED) {
            // A failed init is remembered, so a later load fails at once, synchronously, with the
            // stored error string and no new init attempt.
            adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
            listener.onFailedToLoad(this, LorlevikErrorCode.LOAD_FAILED, initializationStatusManager.getErrorString(), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
        }
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    @Override
    public void show(Activity activity) {
        // Uses the placementId saved by the last load(); the SDK reports the outcome through this
        // instance's show callbacks.
        unityAds.show(activity, placementId, this);
    }

    @Override
    public void destroy() {
        // Nothing.
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        // Read from the static SDK, not tied to this instance.
        final String unityAdsVersion = UnityAds.getVersion();
        return unityAdsVersion;
    }

    @Override
    public void onInitializationComplete() {
        // Marked INITIALIZED before draining, so a load() that sees the new status loads directly
        // instead of queuing.
        initializationStatusManager.setStatus(UnityAdsInitializationStatusManager.Status.INITIALIZED);

        // Each subscriber is removed before its runnable is handed to the runner, so none is
        // notified twice; with the production runner the posts run in queue order.
        while (!initializationSubscribers.isEmpty()) {
            final UnityAdsInitializationSubscriber subscriber = initializationSubscribers.remove();
            callbackRunner.run(new Runnable() {
                @Override
                @MainThread
                public void run() {
                    subscriber.onInitializationComplete();
                }
            });
        }
    }

    @Override
    public void onInitializationFailed(final UnityAds.UnityAdsInitializationError error, final String message) {
        // Stores the status and error for later loads, then fails every queued load; only this
        // instance's adnetworkStatus is set here.
        initializationStatusManager.setStatus(UnityAdsInitializationStatusManager.Status.FAILED);
        initializationStatusManager.setError(error);
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

        while (!initializationSubscribers.isEmpty()) {
            final UnityAdsInitializationSubscriber subscriber = initializationSubscribers.remove();
            callbackRunner.run(new Runnable() {
                @Override
                public void run() {
                    subscriber.onInitializationFailed(error, message);
                }
            });
        }
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The status is set inside the runnable, so loadStatus() stays LOADING until the runner
        // executes it.
        callbackRunner.run(new Runnable() {
            @Override
            @MainThread
            public void run() {
                adnetworkStatus = AdnetworkStatus.LOADED;
                listener.onLoaded(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, final UnityAds.UnityAdsLoadError error, String message) {
        // Marks NOT_DISPLAYABLE and reports the load error's toString(); the SDK message is not
        // passed on.
        callbackRunner.run(new Runnable() {
            @Override
            @MainThread
            public void run() {
                adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
                listener.onFailedToLoad(LorlevikRewardedVideoUnityAds.this, LorlevikErrorCode.LOAD_FAILED, error.toString(), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        });
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        // Forwards a click through the runner with no status change.
        callbackRunner.run(new Runnable() {
            @Override
            @MainThread
            public void run() {
                listener.onClicked(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    @Override
    public void onUnityAdsShowComplete(final String placementId, final UnityAds.UnityAdsShowCompletionState state) {
        // A reward is granted only when the state is COMPLETED; any other state, such as a skip,
        // still closes the ad.
        callbackRunner.run(new Runnable() {
            @Override
            @MainThread
            public void run() {
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    listener.onShouledReward(LorlevikRewardedVideoUnityAds.this);
                }
                listener.onClosed(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }

    @Override
    public void onUnityAdsShowFailure(final String placementId, final UnityAds.UnityAdsShowError error, final String message) {
        // Marks NOT_DISPLAYABLE before reporting; the show error's toString() is the detail and
        // the message is dropped.
        callbackRunner.run(new Runnable() {
            @Override
            @MainThread
            public void run() {
                adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
                listener.onFailedToPlay(LorlevikRewardedVideoUnityAds.this, LorlevikErrorCode.VIDEO_PLAY_FAILED, error.toString(), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        });
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        // One show-start event produces two notifications, opened then started, in a single
        // runnable so they stay in that order.
        callbackRunner.run(new Runnable() {
            @Override
            @MainThread
            public void run() {
                listener.onOpened(LorlevikRewardedVideoUnityAds.this);
                listener.onStarted(LorlevikRewardedVideoUnityAds.this);
            }
        });
    }
}
