/*
 * Stand-in for the Amazon APS SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: the ad request it helps build answers "no ad available". Only the members the app calls.
 */
package com.amazon.device.ads;

import android.os.Bundle;

/** Builds the APS network extras bundle that goes with an AdMob request. */
public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    /** The bundle for an AdMob interstitial/rewarded request on this APS slot: the slot id only, under this stand-in's own key (no bid: no ad). */
    public static Bundle createAdMobInterstitialRequestBundle(String slotUUID) {
        Bundle bundle = new Bundle();
        bundle.putString("slot_uuid", slotUUID);
        return bundle;
    }

    /** The bundle for an AdMob banner request on this APS slot: the slot id and the banner size (no bid: no ad). */
    public static Bundle createAdMobBannerRequestBundle(String slotUUID, int width, int height) {
        Bundle bundle = createAdMobInterstitialRequestBundle(slotUUID);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        return bundle;
    }
}
