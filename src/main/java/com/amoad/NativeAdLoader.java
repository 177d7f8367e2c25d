/*
 * Reloads the placement settings of an AdSession held through a weak reference. refresh empties
 * the session's loaded ads, then resets its begin index and interval from shared preferences,
 * falling back to the ad unit's configured defaults. viewRef is public and has to be set elsewhere
 * before refresh has any effect; reset does nothing.
 */
package com.amoad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class NativeAdLoader extends NativeAdBase {

    @Nullable
    public WeakReference<AdSession> viewRef;

    public NativeAdLoader(@NonNull Context context, @NonNull String adUnitId, @Nullable String tag) {
        super(context, adUnitId, tag);
    }

    @Override // com.amoad.NativeAdBase
    public final void refresh() {
        WeakReference<AdSession> reference = this.viewRef;
        if (reference != null) {
            AdSession session = reference.get();
            if (session != null) {
                session.loadedAds.clear();
                NativeAdManager adManager = session.adManager;
                // The config is fetched twice through the manager singleton, and both lookups use
                // the session's ad unit id.
                NativeAdManager manager = NativeAdManager.getInstance((Context) adManager.context);
                String adUnitId = session.adUnitId;
                AdUnitConfig config = manager.getConfig(adUnitId);
                Context configContext = config.context;
                int defaultBeginIndex = config.defaultBeginIndex;
                String prefsName = PreferenceStore.fileName;
                // The key is "begin_index_" followed by the configId; for example, configId 7
                // reads "begin_index_7". Mode 0 is MODE_PRIVATE.
                int beginIndex = configContext.getSharedPreferences(prefsName, 0).getInt("begin_index_".concat(String.valueOf(config.configId)), defaultBeginIndex);
                AdUnitConfig intervalConfig = NativeAdManager.getInstance((Context) adManager.context).getConfig(adUnitId);
                Context intervalContext = intervalConfig.context;
                int defaultInterval = intervalConfig.defaultInterval;
                int interval = intervalContext.getSharedPreferences(prefsName, 0).getInt("interval_".concat(String.valueOf(intervalConfig.configId)), defaultInterval);
                // Both values are read before either is stored, and then they are assigned
                // together.
                session.beginIndex = beginIndex;
                session.interval = interval;
            }
        }
    }

    @Override // com.amoad.NativeAdBase
    public final void reset() {
    }
}
