/*
 * Keeps process-wide AppLovin privacy settings for the rewarded-video adapters. getInstance
 * returns one instance, created eagerly, whose IDependency forwards to AppLovinPrivacySettings;
 * tests can build their own instance with a fake. The age-restricted flag is rewritten on every
 * call. User consent can only be set to false, and once it has been, later requests to lift it are
 * logged and ignored.
 */
package jp.lorlevik.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;

/**
 * Responsible by Singleton access to AppLovin API,
 * to manage settings based on requirements by adapters
 * (e.g. is users data used to serve personal ads)
 */
class LorlevikRewardedVideoAppLovinManager {
    private static final String TAG = "LorlevikRewardedVideoAppLovinManager";
    /**
     * Created when the class loads, so every adapter shares the same userConsentFlagAlreadyDefined
     * state.
     */
    private static final LorlevikRewardedVideoAppLovinManager instance = new LorlevikRewardedVideoAppLovinManager(new IDependency() {
        @Override
        public void setIsAgeRestrictedUser(@NonNull Context context, boolean ageRestrictedUser) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestrictedUser, context);
        }

        @Override
        public void setHasUserConsent(@NonNull Context context, boolean hasUserConsent) {
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, context);
        }

        @Override
        public void logDebug(@NonNull String message) {
            LorlevikInternalLog.d(TAG, message);
        }
    });

    /**
     * Becomes true once consent has been forced to false; nothing sets it back.
     */
    private boolean userConsentFlagAlreadyDefined = false;
    private final IDependency dependencies;

    public LorlevikRewardedVideoAppLovinManager(@NonNull IDependency dependencies) {
        this.dependencies = dependencies;
    }

    public interface IDependency {
        void setIsAgeRestrictedUser(@NonNull Context context, boolean ageRestrictedUser);
        void setHasUserConsent(@NonNull Context context, boolean hasUserConsent);
        void logDebug(@NonNull String message);
    }

    public static LorlevikRewardedVideoAppLovinManager getInstance() {
        return instance;
    }

    public void setChildDirectedTreatmentRequired(@NonNull Context appContext, boolean childDirected) {
        // Overwritten on every call, so the most recently built adapter decides; true followed by
        // false clears it.
        dependencies.setIsAgeRestrictedUser(appContext, childDirected);
    }

    public void setUnderAgeOfConsentIfCan(@NonNull Context appContext, boolean underAgeOfConsent) {
        // Trace: a call with true sets consent to false and sets the flag, and a later call with
        // false only logs. A first call with false does nothing, which leaves AppLovin's consent
        // setting untouched.
        if (underAgeOfConsent) {
            dependencies.setHasUserConsent(appContext, false);
            userConsentFlagAlreadyDefined = true;
        }
        else if (userConsentFlagAlreadyDefined) {
            dependencies.logDebug("AppLovin is can't reset `isUnderAgeOfConsent` flag.");
        }
    }
}
