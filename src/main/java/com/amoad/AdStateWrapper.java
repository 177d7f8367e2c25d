/*
 * Holds one AdHandler in a final field and has no behavior of its own.
 */
package com.amoad;

public final class AdStateWrapper {
    public final AdHandler adState;

    public AdStateWrapper(AdHandler adState) {
        this.adState = adState;
    }
}
