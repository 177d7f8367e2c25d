/*
 * Stand-in for the Google Mobile Ads SDK (not served on Maven Central; an ad network is a service this project does not
 * rebuild). It serves no ads: every load answers "no ad available". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Why an ad did not load. */
public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;
    private final ResponseInfo responseInfo;

    /**
     * The SDK's constructor also takes an AdError cause; this stub's has none.
     */
    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.responseInfo = responseInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
