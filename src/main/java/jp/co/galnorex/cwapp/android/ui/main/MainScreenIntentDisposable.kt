/*
 * Undoes the registrations MainScreen makes in its DisposableEffect, holding the exact observer
 * and listener instances so removal matches what was added.
 */
package jp.co.galnorex.cwapp.android.ui.main

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer
import androidx.lifecycle.DefaultLifecycleObserver

internal class MainScreenIntentDisposable(
    private val activity: ComponentActivity,
    private val intentLifecycleObserver: DefaultLifecycleObserver,
    private val intentConsumer: Consumer<Intent>,
) : DisposableEffectResult {
    /**
     * Both must go, otherwise the activity keeps calling into a disposed screen's state.
     */
    override fun dispose() {
        activity.lifecycle.removeObserver(intentLifecycleObserver)
        activity.removeOnNewIntentListener(intentConsumer)
    }
}
