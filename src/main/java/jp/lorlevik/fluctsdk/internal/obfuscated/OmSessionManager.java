/*
 * Sets up Open Measurement and builds per-ad sessions through an OmAdapter, which by default
 * delegates to the Omid library. initialize activates Omid and loads the measurement script from a
 * raw resource, reporting the outcome to the callback with null meaning success. createSession
 * needs both an active Omid and the loaded script. It splits a VAST ad's verification entries into
 * tracking-only ones, whose URLs are fired at once, and script resources that go into a native ad
 * session context along with their tracking URLs.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.VisibleForTesting;

import com.iab.omid.library.fluctjp.Omid;
import com.iab.omid.library.fluctjp.adsession.AdSessionContext;
import com.iab.omid.library.fluctjp.adsession.Partner;
import com.iab.omid.library.fluctjp.adsession.VerificationScriptResource;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.R;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;
import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;

public class OmSessionManager {
    @NonNull
    private final OmAdapter adapter;
    @NonNull
    private final Context context;
    @NonNull
    private final AdEventTracker tracker;
    @NonNull
    private final Partner partner;
    /**
     * Receives every initialize outcome: null on success, an exception otherwise.
     */
    private final LorlevikOpenMeasurement.Callback callback;
    @Nullable
    @VisibleForTesting
    String verificationScript = null;

    public OmSessionManager(@NonNull Context context,
                            @NonNull AdEventTracker tracker,
                            @NonNull LorlevikOpenMeasurement.Callback callback) {
        this(new OmAdapter() {
            @Override
            public boolean isActive() {
                return Omid.isActive();
            }

            @Override
            public void activate(@NonNull Context context) {
                Omid.activate(context);
            }

            @Override
            public @NonNull SessionLoader createSessionLoader(@NonNull Context context,
                                                              @RawRes int resourceId,
                                                              @NonNull SessionLoader.Callback callback) {
                return new SessionLoader(context, resourceId, callback);
            }

            @Override
            public @NonNull List<VerificationItem> getVerifications(@NonNull VastAd vastAd) {
                return new VerificationParser(vastAd).parse();
            }

            @Override
            public @NonNull AdSessionContext createSessionContext(@NonNull Partner partner,
                                                                  @NonNull String script,
                                                                  @NonNull List<VerificationScriptResource> resources) {
                // Passes null for the two trailing optional arguments of the native session
                // context.
                return AdSessionContext.createNativeAdSessionContext(partner, script, resources, null, null);
            }
        }, context, tracker, Partner.createPartner("Fluctjp", "9.10.0"), callback);
    }

    public void initialize() {
        // Already active with a loaded script: reports success at once without loading again.
        if (adapter.isActive() && verificationScript != null) {
            callback.onInitializeResult(null);
            return;
        }

        try {
            adapter.activate(context);
        } catch (IllegalArgumentException e) {
            callback.onInitializeResult(new IllegalArgumentException(e));
            return;
        }

        // Activation can return without error yet leave Omid inactive, so the state is checked
        // again.
        if (!adapter.isActive()) {
            callback.onInitializeResult(new IllegalStateException("Activation failed."));
            return;
        }

        // The outcome is reported from the loader's result callback once start() is called, not
        // from initialize itself; only a Success stores the script.
        adapter.createSessionLoader(context, R.raw.fluctsdk_omsdk_v1_1_3_19, new SessionLoader.Callback() {
            @Override
            public void onResult(@NonNull SessionLoader.Result result) {
                if (result instanceof SessionLoader.Result.Error) {
                    SessionLoader.Result.Error error = ((SessionLoader.Result.Error) result);
                    callback.onInitializeResult(new IllegalStateException(error.cause));
                } else {
                    SessionLoader.Result.Success successResult = ((SessionLoader.Result.Success) result);
                    verificationScript = successResult.script;
                    callback.onInitializeResult(null);
                }
            }
        }).start();
    }

    @VisibleForTesting
    public OmSessionManager(@NonNull OmAdapter adapter,
                            @NonNull Context context,
                            @NonNull AdEventTracker tracker,
                            @NonNull Partner partner,
                            @NonNull LorlevikOpenMeasurement.Callback callback) {
        this.adapter = adapter;
        this.context = context;
        this.tracker = tracker;
        this.partner = partner;
        this.callback = callback;
    }

    @Nullable
    public LorlevikOpenMeasurement.NativeAdSession createSession(@NonNull VastAd vastAd) {
        List<VerificationItem> verifications = adapter.getVerifications(vastAd);
        // No verifications means no session: returns null before the initialization check, so an
        // ad without verifications never throws here.
        if (verifications.size() < 1) {
            return null;
        }

        // Throws rather than returning null, so initialize must have succeeded before sessions are
        // created for ads with verifications.
        if (!adapter.isActive() || verificationScript == null) {
            throw new IllegalStateException("Not initialized.");
        }

        List<VerificationScriptResource> resources = new ArrayList<>();
        List<String> tracking = new ArrayList<>();
        for (int i = 0; i < verifications.size(); i++) {
            VerificationItem item = verifications.get(i);
            // Tracking-only items have their tracking URLs sent immediately with basic and
            // ad-verification macros merged, and add no script resource.
            if (item.isTrackingOnly()) {
                MacroKeyValue macroKeyValue = new MacroKeyValue();
                MacroKeyValue.mergeBasic(macroKeyValue);
                MacroKeyValue.mergeAdVerification(macroKeyValue, item.getAdVerificationParams());
                tracker.sendTrackingEvents(item.getTrackingUrls(), macroKeyValue);
                continue;
            }

            resources.add(item.getScriptResource());
            tracking.addAll(item.getTrackingUrls());
        }

        // If every item was tracking-only, the context is still created, with an empty resource
        // list.
        AdSessionContext sessionContext = adapter.createSessionContext(partner, verificationScript, resources);
        return new LorlevikOpenMeasurement.NativeAdSession(sessionContext, tracking);
    }

    /**
     * Seam over every Omid and parsing call the manager makes, replaceable through the test
     * constructor.
     */
    @VisibleForTesting
    public interface OmAdapter {
        boolean isActive();

        void activate(@NonNull Context context);

        @NonNull
        SessionLoader createSessionLoader(@NonNull Context context,
                                          @RawRes int resourceId,
                                          @NonNull SessionLoader.Callback callback);

        @NonNull
        List<VerificationItem> getVerifications(@NonNull VastAd vastAd);

        @NonNull
        AdSessionContext createSessionContext(@NonNull Partner partner,
                                              @NonNull String script,
                                              @NonNull List<VerificationScriptResource> resources);
    }
}
