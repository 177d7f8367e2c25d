/*
 * Lifecycle observer that acts only on ON_CREATE and only on API 33 or later: it gives the
 * activity's back-press dispatcher the value that m_2.a returns for the lifecycle owner. Every
 * other event and older API levels are ignored.
 */
package androidx.activity;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CreateStateObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;

    public CreateStateObserver(final ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            // The owner is cast to ComponentActivity, so this observer must only be registered on
            // a ComponentActivity's lifecycle.
            this.activity.mOnBackPressedDispatcher.setOnBackInvokedDispatcher(m_2.a((ComponentActivity)lifecycleOwner));
        }
    }
}
