/*
 * Receives the outcome of one image load as an AdItem and an AMoAdError.
 */
package com.amoad;

public interface ImageCallback {
    void onResult(AdItem paramImage, AMoAdError paramAMoAdError);
}
