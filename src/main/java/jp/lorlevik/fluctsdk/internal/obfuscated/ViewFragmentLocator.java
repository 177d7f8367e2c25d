/*
 * Finds the fragment whose view contains the given view by flattening every fragment of the view's
 * activity into one list, mapping each fragment's view to it, and walking up the view's parents.
 * The walk starts at the view itself, so the innermost matching fragment wins.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.fragment.ActivityWrapper;
import jp.lorlevik.fluctsdk.shared.fragment.FragmentWrapper;

public class ViewFragmentLocator {
    @NonNull
    private final View view;

    public ViewFragmentLocator(@NonNull View view) {
        this.view = view;
    }

    @NonNull
    private ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> requireActivityWrapper() {
        ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> wrappedActivity = findActivityWrapper();
        // Thrown when no activity is found for the view, so both public lookup paths that need the
        // root or fragments fail rather than return null.
        if (wrappedActivity == null) {
            throw new IllegalStateException();
        }
        return wrappedActivity;
    }

    @Nullable
    private ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> findActivityWrapper() {
        Activity activity = ActivityFinder.findActivity(view);
        if (activity != null) {
            return ActivityWrapper.from(activity);
        }
        return null;
    }

    @Nullable
    public FragmentWrapper<?> findContainingFragment() {
        List<FragmentWrapper<?>> fragments = collectFragments(requireActivityWrapper().getFragments());
        HashMap<View, FragmentWrapper<?>> viewToFragment = new HashMap<>();
        for (FragmentWrapper<?> fragment : fragments) {
            final View view = fragment.getView();
            if (view != null) {
                // If two fragments report the same view, the later one in the flattened list
                // replaces the earlier one.
                viewToFragment.put(view, fragment);
            }
        }

        // Walk up the view hierarchy until the activity root is reached
        ViewParent parent;
        // The activity root is fetched again on each step. The root itself is never looked up, so
        // a view that is the root yields null.
        for (View targetView = this.view;
                !ObjectsCompat.equals(targetView, requireActivityWrapper().getRoot());
                targetView = (View) parent) {
            FragmentWrapper<?> fragment = viewToFragment.get(targetView);
            if (fragment != null) {
                return fragment;
            }
            parent = targetView.getParent();
            // A non-View parent means the top was reached without meeting the root.
            if (!(parent instanceof View)) {
                break;
            }
        }
        return null;
    }

    @NonNull
    public List<FragmentWrapper<?>> collectFragments(@NonNull List<? extends FragmentWrapper<?>> from) {
        final List<FragmentWrapper<?>> result = new ArrayList<>();
        for (FragmentWrapper<?> fragment : from) {
            result.add(fragment);
            result.addAll(collectFragments(fragment.getFragments()));
        }
        return result;
    }
}
