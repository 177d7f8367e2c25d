/*
 * Request type whose base URL is the ad API address taken from AMoAdBuildConfig.
 */
package com.amoad;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdRequest2 extends ApiRequest {

    public AdRequest2(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final String getBaseUrl() {
        return AMoAdBuildConfig.API_URL_AD;
    }
}
