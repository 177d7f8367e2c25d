/*
 * Executor with extra hooks for when the activity's view is created and when the activity is
 * destroyed.
 */
package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

public interface ReportFullyDrawnExecutor extends Executor
{
    void onActivityDestroyed();

    void onViewCreated(final View view);
}
