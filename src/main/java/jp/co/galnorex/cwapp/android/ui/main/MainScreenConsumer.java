/*
 * Forwards each new Intent the consumer receives to MainScreenKt.onNewIntent, along with the
 * activity, the analytics parameters state and the lazy network status monitor fixed at
 * construction.
 */
package jp.co.galnorex.cwapp.android.ui.main;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.core.util.Consumer;

import kotlin.Lazy;

public final class MainScreenConsumer implements Consumer {
    public final ComponentActivity activity;
    public final MutableState analyticsParams;
    public final Lazy phoneNetworkStatusMonitor;

    public MainScreenConsumer(ComponentActivity activity, Lazy phoneNetworkStatusMonitor, MutableState analyticsParams) {
        this.activity = activity;
        this.analyticsParams = analyticsParams;
        this.phoneNetworkStatusMonitor = phoneNetworkStatusMonitor;
    }

    /**
     * The argument is cast to Intent, so any other type throws ClassCastException; the lazy
     * monitor is passed on as is, without this method reading its value.
     */
    @Override
    public final void accept(Object o) {
        Lazy phoneNetworkStatusMonitor = this.phoneNetworkStatusMonitor;
        Intent it = (Intent) o;
        MainScreenKt.onNewIntent(activity, analyticsParams, phoneNetworkStatusMonitor, it);
    }
}
