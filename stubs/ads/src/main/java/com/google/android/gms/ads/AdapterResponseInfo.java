/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** The mediation adapter that answered an ad request. */
public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceName;

    public AdapterResponseInfo(String adapterClassName, String adSourceName) {
        this.adapterClassName = adapterClassName;
        this.adSourceName = adSourceName;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
