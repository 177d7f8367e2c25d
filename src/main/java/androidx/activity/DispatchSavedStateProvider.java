/*
 * Saved-state provider that routes saveState() by kind to one of four static helpers and returns
 * whatever Bundle that helper builds for target. Kind 0 expects a ComponentActivity, 1 a
 * SaveableStateRegistry, 2 a FragmentActivity, and any other kind a FragmentManager.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class DispatchSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
        public final int kind;
        public final Object target;

        public DispatchSavedStateProvider(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final Bundle saveState()
        {
            final int kind = this.kind;
            final Object o = this.target;
            switch (kind) {
                case 0: {
                    return ComponentActivity.a((ComponentActivity) o);
                }
                case 1: {
                    return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry)o);
                }
                case 2: {
                    return FragmentActivity.g((FragmentActivity)o);
                }
                // Every kind other than 0 to 2 lands here, so target must then be a
                // FragmentManager or the cast fails.
                default: {
                    return FragmentManager.e((FragmentManager)o);
                }
            }
        }
    }
