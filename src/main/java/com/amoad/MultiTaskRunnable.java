/*
 * Runs one of three tasks chosen by kind. Kind 0 applies new AdData to an AMoAdView, and kind 1
 * passes an AtomicReference and flag to zziy's zzo().zza. Any other kind reports a zone's can-show
 * change to a maio listener. The second constructor fixes kind at 2, with the zone id in target
 * and the listener in argument.
 */
package com.amoad;

import com.google.android.gms.measurement.internal.zziy;

import java.util.concurrent.atomic.AtomicReference;

import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final boolean flag;
    public final int kind;

    public MultiTaskRunnable(Object target, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    public MultiTaskRunnable(MaioAdsListenerInterface maioAdsListenerInterface, String zoneId, boolean flag) {
        this.kind = 2;
        this.argument = maioAdsListenerInterface;
        this.target = zoneId;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdData adData = (AdData) this.argument;
                AMoAdView aMoAdView = (AMoAdView) this.target;
                // onAdDataChanged runs only when the incoming data differs by equals from the
                // view's current data. The data, animation flag and rebuilt content are applied
                // either way, and then a layout pass is requested.
                if (!adData.equals(AMoAdView.getAdData(aMoAdView))) {
                    AMoAdView.onAdDataChanged(aMoAdView, adData);
                }
                AMoAdView.setAdData(aMoAdView, adData);
                AMoAdView.setAnimated(aMoAdView, this.flag);
                AMoAdView.setAdContent(aMoAdView, AMoAdView.createAdContent(aMoAdView, adData));
                AMoAdView.refreshAdContent(aMoAdView);
                aMoAdView.requestLayout();
                return;
            case 1:
                ((zziy) this.target).zzo().zza((AtomicReference) this.argument, this.flag);
                return;
            default:
                MaioAdsListenerInterface maioAdsListenerInterface = (MaioAdsListenerInterface) this.argument;
                // Both branches make the same call, passing flag's value as the can-show boolean.
                if (this.flag) {
                    maioAdsListenerInterface.onChangedCanShow((String) this.target, true);
                    return;
                } else {
                    maioAdsListenerInterface.onChangedCanShow((String) this.target, false);
                    return;
                }
        }
    }
}
