/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** What answered an ad request. */
public final class ResponseInfo {
    private final String mediationAdapterClassName;
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String mediationAdapterClassName, String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public String getResponseId() {
        return responseId;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
