/*
 * Callback with one method receiving a boolean state.
 */
package com.amoad;

public interface StateCallback {
    void onStateChanged(boolean state);
}
