/*
 * Lifecycle observer that tears down an activity's helpers on ON_DESTROY. It clears the
 * context-aware helper's available context, clears the view model store, and then tells the
 * fully-drawn executor that the activity is destroyed.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DestroyStateObserver implements LifecycleEventObserver
{
    public final ComponentActivity activity;
    
    public DestroyStateObserver(final ComponentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            final ComponentActivity activity = this.activity;
            activity.mContextAwareHelper.clearAvailableContext();
            // Skipped during a configuration change, so view models outlive the activity being
            // recreated.
            if (!activity.isChangingConfigurations()) {
                activity.getViewModelStore().clear();
            }
            activity.mReportFullyDrawnExecutor.onActivityDestroyed();
        }
    }
}
