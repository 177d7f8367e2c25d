package com.amoad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzfgi;
import com.google.android.gms.internal.ads.zzfmz;
import com.google.android.gms.internal.ads.zzfnd;
import com.google.android.gms.internal.consent_sdk.zzbu;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher;

import java.util.Locale;

public final class AdWebViewClient extends WebViewClient {
    public final int type;
    public final Object target;

    /**
     * target must be of the class that the chosen type's branches cast to, or the first callback
     * for that type throws ClassCastException.
     */
    public AdWebViewClient(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Same as passing the wall with type 3.
     */
    public AdWebViewClient(zzbu wall) {
        this.type = 3;
        this.target = wall;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (type) {
            case 0: {
                AMoAdLogger.getInstance().d("shouldOverrideUrlLoading()" + url);
                // Every navigation in the ad page counts as a click. The page is told to run its
                // click check, the URL is rebuilt with the holder's click parameters and measured
                // size, and the result is opened in another activity.
                AdWebView holder = (AdWebView) target;
                AdWebView webView = (AdWebView) holder.adHandler.webView;
                webView.loadUrl("javascript:window.amoad.checkClicked();");
                url = AdValidator.buildClickUrl(url, holder.clickParams, new Size(holder.getMeasuredWidth(), holder.getMeasuredHeight()));
                Context context = holder.context;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets startActivity work from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AMoAdLogger.getInstance().e(e);
                }
                return true;
            }
            case 1: {
                // Returns false only for URLs that start with the host's own prefix from zzq,
                // which lets the web view load them; every other URL is consumed.
                boolean shouldOverrideUrlLoading = false;
                zzt adHost = (zzt) target;
                if (!url.startsWith(adHost.zzq())) {
                    // noAdLoaded and scriptLoadFailed each make two listener calls and then
                    // zzV(0). Only the codes differ: 3 and 3 here, 1 and 0 below.
                    if (url.startsWith("gmsg://noAdLoaded")) {
                        // The listener is re-read before each call rather than cached. Each remote
                        // call has its own try block, so a RemoteException from the first call
                        // does not skip the second.
                        if (zzt.zzh(adHost) != null) {
                            try {
                                zzt.zzh(adHost).zzf(zzfgi.zzd(3, null, null));
                            } catch (RemoteException e) {
                                zzm.zzl("#007 Could not call remote method.", e);
                            }
                        }
                        if (zzt.zzh(adHost) != null) {
                            try {
                                zzt.zzh(adHost).zze(3);
                            } catch (RemoteException e) {
                                zzm.zzl("#007 Could not call remote method.", e);
                            }
                        }
                        adHost.zzV(0);
                    } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                        if (zzt.zzh(adHost) != null) {
                            try {
                                zzt.zzh(adHost).zzf(zzfgi.zzd(1, null, null));
                            } catch (RemoteException e) {
                                zzm.zzl("#007 Could not call remote method.", e);
                            }
                        }
                        if (zzt.zzh(adHost) != null) {
                            try {
                                zzt.zzh(adHost).zze(0);
                            } catch (RemoteException e) {
                                zzm.zzl("#007 Could not call remote method.", e);
                            }
                        }
                        adHost.zzV(0);
                    } else if (url.startsWith("gmsg://adResized")) {
                        if (zzt.zzh(adHost) != null) {
                            try {
                                zzt.zzh(adHost).zzi();
                            } catch (RemoteException e) {
                                zzm.zzl("#007 Could not call remote method.", e);
                            }
                        }
                        // adResized passes the value zzb derives from the URL to zzV instead of 0.
                        adHost.zzV(adHost.zzb(url));
                    } else if (!url.startsWith("gmsg://")) {
                        if (zzt.zzh(adHost) != null) {
                            try {
                                zzt.zzh(adHost).zzc();
                                // This is the same listener as zzh(adHost), since adHost is
                                // target.
                                zzt.zzh((zzt) target).zzh();
                            } catch (RemoteException e) {
                                zzm.zzl("#007 Could not call remote method.", e);
                            }
                        }
                        zzt.zzw(adHost, zzt.zzo(adHost, url));
                    }
                    shouldOverrideUrlLoading = true;
                }
                return shouldOverrideUrlLoading;
            }
            case 3: {
                boolean insetsComputed;
                zzbu wall = (zzbu) target;
                // zzf's boolean both gates forwarding the URL and becomes the return value, so a
                // URL it rejects is loaded by the web view as usual.
                insetsComputed = zzbu.zzf(wall, url);
                if (insetsComputed) {
                    zzbu.zza(wall).a(url);
                }
                return insetsComputed;
            }
            default : {
                // Types 2 and 4 have no navigation branch and use the default.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the wall handles the request overload, repeating case 3 with the request's URL
        // string. For other types, the platform default forwards to the string overload above, so
        // types 0 and 1 are still handled there.
        switch (type) {
            case 3: {
                String url = request.getUrl().toString();
                zzbu wall = (zzbu) target;
                boolean insetsComputed
                        = zzbu.zzf(wall, url);
                if (insetsComputed) {
                    zzbu.zza(wall).a(url);
                }
                return insetsComputed;
            }
            default : {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (type) {
            case 0: {
                AMoAdLogger.getInstance().d("onPageFinished()" + url);
                AdWebView holder = (AdWebView) target;
                // A page that already reported an error gets no load check; errorReceived is set
                // in onReceivedError below.
                if (!holder.errorReceived) {
                    holder.pageFinished = true;
                    // The timeout failure is scheduled 30000 ms (30 s) out, before the check is
                    // injected, so it covers a page that never answers.
                    holder.handler.postDelayed(new AdTaskRunnable(3, holder,
                            Result.Failure, AdWebView.parseJson(String.format("{\"error\":\"%s\"}", "html load timeout"))), 30000);
                    AdWebView webView = (AdWebView) holder.adHandler.webView;
                    // Of the seven arguments, the third and the last are left unquoted, so they
                    // enter the script as raw JavaScript values; the other five are quoted as
                    // strings.
                    webView.loadUrl(String.format("javascript:window.amoad.initLoadCheckAd('%s', '%s', %s, '%s', '%s', '%s', %s);",
                            (String) AdWebView.sdkInfo.context, (String) AdWebView.sdkInfo.holder, AdWebView.sdkInfo.active,
                            webView.adId, webView.adTag, "5.2.26", webView.adOptions));
                }
                return;
            }
            case 3: {
                zzbu wall = (zzbu) target;
                // The log and zzb(wall, true) run only while zze(wall) is false.
                if (!zzbu.zze(wall)) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    zzbu.zzb(wall, true);
                }
                return;
            }
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (type) {
            case 0: {
                AMoAdLogger.getInstance().d("onReceivedError()" + description + ":" + failingUrl);
                AdWebView holder = (AdWebView) target;
                // Setting errorReceived makes a later onPageFinished skip the load check. The
                // failure is posted at once, with the description as the error text.
                holder.errorReceived = true;
                holder.handler.post(new AdTaskRunnable(3, holder, Result.Failure,
                                AdWebView.parseJson(String.format("{\"error\":\"%s\"}", description))));
                return;
            }
            case 3: {
                zzbu wall = (zzbu) target;
                com.google.android.gms.internal.consent_sdk.h wallRender = zzbu.zza(wall);
                zzg formError
                        = new zzg(2, String.format(Locale.US, "WebResourceError(%d, %s): %s", errorCode, failingUrl, description));
                wallRender.g.zzj(formError);
                return;
            }
            default : {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (type) {
            // This branch does not check which resource failed, so any resource error reports the
            // same codes as scriptLoadFailed, without the zzV call.
            case 1: {
                zzt adHost = (zzt) target;
                if (zzt.zzh(adHost) != null) {
                    try {
                        zzt.zzh(adHost).zzf(zzfgi.zzd(1, null, null));
                    } catch (RemoteException e) {
                        zzm.zzl("#007 Could not call remote method.", e);
                    }
                }
                if (zzt.zzh(adHost) != null) {
                    try {
                        zzt.zzh(adHost).zze(0);
                    } catch (RemoteException e) {
                        zzm.zzl("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            default : {
                super.onReceivedError(view, request, error);
            }
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        switch (type) {
            case 0: {
                // Type 0 only logs each resource load after the default handling.
                super.onLoadResource(view, url);
                AMoAdLogger.getInstance().d("onLoadResource()" + url);
                return;
            }
            case 3: {
                zzbu wall = (zzbu) target;
                // Subresource loads are screened like navigations, so a URL that zzf accepts is
                // forwarded even when it arrives as a resource.
                if (zzbu.zzf(wall, url)) {
                    zzbu.zza(wall).a(url);
                }
                return;
            }
            default : {
                super.onLoadResource(view, url);
            }
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (type) {
            case 2: {
                // Returning true tells the system the crash was handled, so the app process is not
                // killed. The session's web view reference is cleared only when it is this view.
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                zzfmz adSessionContext = (zzfnd) target;
                // If the injected web view was the one which crashed then remove all references to it.
                if (adSessionContext.zza() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    adSessionContext.zzm(null);
                }
                // Every crashed view reaching this client is destroyed, whether or not it belongs
                // to the session, and must not be used afterwards.
                view.destroy();
                return true;
            }
            case 4: {
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                // Same handling as type 2, applied to the other session state class.
                AdSessionStatePublisher adSessionState = (com.iab.omid.library.unity3d.publisher.b_2) target;
                // If the injected web view was the one which crashed then remove all references to it.
                if (adSessionState.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    adSessionState.a((WebView) null);
                }
                view.destroy();
                return true;
            }
            default : {
                return super.onRenderProcessGone(view, detail);
            }
        }
    }
}
