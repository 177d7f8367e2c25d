/*
 * Serves two roles, chosen by the constructor. As an ImageCallback it shows a loaded image in a
 * weakly held media frame and reports the outcome to the ad handler and the native listener. As a
 * zzfcr it builds a chain of providers from a j9_2 instance and returns the final product from
 * zza. The eight untyped fields hold references and listeners in the first role and providers in
 * the second, and each method casts them back to what its constructor stored.
 */
package com.amoad;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.j9_2;
import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzeml;
import com.google.android.gms.internal.ads.zzems;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzfcp;
import com.google.android.gms.internal.ads.zzfcr;
import com.google.android.gms.internal.ads.zzfdp;
import com.google.android.gms.internal.ads.zzffi;
import com.google.android.gms.internal.ads.zzhfb;
import com.google.android.gms.internal.ads.zzhfd;
import com.google.android.gms.internal.ads.zzhfl;
import com.google.android.gms.internal.ads.zzhfu;

import java.lang.ref.WeakReference;

public final class NativeImageCallback implements ImageCallback, zzfcr {
    public final Object viewRef;
    public final Object listener;
    public final Object slotId;
    public final Object adUnitId;
    public final Object anchorView;
    public final Object containerRef;
    public final Object imageLoader;
    public final Object requestHolder;

    public NativeImageCallback(WeakReference weakReference, AdHandler adListener, String slotId, String zoneId, View anchorView, WeakReference container, AdEventListener adImageLoader, AdRequestData adItem) {
        this.viewRef = weakReference;
        this.listener = adListener;
        this.slotId = slotId;
        this.adUnitId = zoneId;
        this.anchorView = anchorView;
        this.containerRef = container;
        this.imageLoader = adImageLoader;
        this.requestHolder = adItem;
    }

    public NativeImageCallback(j9_2 instance, Context context,
                        String id, zzq parcel) {
        this.viewRef = instance;

        // Providers are built in dependency order: context, parcel and id first, then adUnitId and
        // anchorView, then imageLoader from those, and requestHolder last from all of them. Moving
        // a line earlier would pass a still-null field into a later provider.
        this.containerRef = zzhfd.zza(context);
        this.listener = zzhfd.zza(parcel);
        this.slotId = zzhfd.zza(id);

        zzhfl providerG = instance.G;
        this.adUnitId = zzhfb.zzc(new zzeml(providerG));

        this.anchorView = zzhfb.zzc(new zzfdp(instance.x0));

        // zzhfb.zzc wraps each composite provider before it is stored and reused by later ones.
        this.imageLoader = zzhfb.zzc(new zzfcp((zzhfu) this.containerRef, instance.c, instance.I, (zzhfu) this.adUnitId, (zzhfu) this.anchorView, zzffi.zza()));

        zzchc dependencyK = instance.k;
        zzhfl providerK = instance.K;
        providerG = instance.G;

        this.requestHolder = zzhfb.zzc(new zzemt((zzhfu) this.containerRef, (zzhfu) this.listener, (zzhfu) this.slotId, (zzhfu) this.imageLoader, (zzhfu) this.adUnitId, (zzhfu) this.anchorView, dependencyK, providerK, providerG));
    }

    @Override
    public final zzems zza() {
        // Returns whatever the requestHolder provider yields, cast to zzems.
        return (zzems) ((zzhfl) requestHolder).zzb();
    }

    @Override
    public final void onImageLoaded(AdImage adItem, AMoAdError adError) {
        // The frame is held weakly and may be gone. The image is shown only when the frame is
        // still there and the image reports itself loaded.
        MediaFrameLayout container
                = (MediaFrameLayout) ((WeakReference) viewRef).get();
        if (container != null) {
            if (adItem != null && adItem.isLoaded()) {
                container.setImage(adItem);
                container.showMedia();
            }
        }

        String sid = (String) slotId;
        String aid = (String) adUnitId;
        // A null or unloaded image is a failure, and the handler hears of it even when the frame
        // has already been collected.
        if (adItem == null || !adItem.isLoaded()) {
            ((AdHandler) listener).onFailure(sid, aid, (View) anchorView);
        }

        Result result;
        // Uses the same test as above: Success only for a non-null loaded image, Failure
        // otherwise, never Empty.
        if (adItem != null && adItem.isLoaded()) {
            result = Result.Success;
        } else {
            result = Result.Failure;
        }

        // The icon callback needs the weakly held container, a non-null loader and that loader's
        // listener; if any is missing, the outcome is dropped silently.
        View view = (View) ((WeakReference) containerRef).get();
        AdEventListener adImageLoader
                = (AdEventListener) imageLoader;
        if (view != null && adImageLoader != null) {
            AMoAdNativeListener adListener = adImageLoader.listener;
            if (adListener != null) {
                adListener.onIconReceived(sid, aid, view, AdEventListener.toNativeResult(result));
            }
        }
    }
}
