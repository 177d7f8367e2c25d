/*
 * One layout-change listener whose kind, fixed at construction, decides what a layout change does
 * with target. Kind 0 sends the view's window position into a producer channel, and kind 1
 * forwards every coordinate to StyledPlayerControlView.c. Any other kind works out whether a
 * player control layout still fits its container and posts follow-up work when that changes. The
 * target must have the type its kind expects, or the cast throws ClassCastException when the first
 * layout change arrives.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class DispatchLayoutChangeListener implements View.OnLayoutChangeListener {
        /**
         * Picks the branch in onLayoutChange: 0 and 1 have their own cases, and every other value
         * takes the default branch.
         */
        public final int kind;
        public final Object target;

        public DispatchLayoutChangeListener(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            final int kind = this.kind;
            final Object obj = target;
            switch (kind) {
                case 0:
                    final SendChannel channel = (ProducerScope) target;
                    // Only a real change of some edge sends a value, so passes that keep the same
                    // bounds add nothing to the channel; trySend does not suspend, and its result
                    // is not checked.
                    if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                        channel.trySend_JP2dKIU(PipHintTrackerKt.trackPipAnimationHintView$positionInWindow(view));
                    }
                    break;
                case 1:
                    StyledPlayerControlView.c((StyledPlayerControlView) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                    break;
                default: {
                    final com.google.android.exoplayer2.ui.e0_2 controlLayout = (com.google.android.exoplayer2.ui.e0_2) obj;
                    final View container = controlLayout.a;
                    // Inner size of the container, for example a 400-wide container with 16
                    // padding on each side gives 368.
                    final int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                    final int availableHeight = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();
                    final View primaryView = controlLayout.c;
                    // Width that e0_2.d gives for the primary view; its horizontal padding is
                    // removed next, and a null primary view contributes zero padding.
                    final int primaryWidth = com.google.android.exoplayer2.ui.e0_2.d(primaryView);
                    int padding;
                    if (primaryView != null) {
                        padding = primaryView.getPaddingLeft() + primaryView.getPaddingRight();
                    }
                    else {
                        padding = 0;
                    }
                    final int primaryContentWidth = primaryWidth - padding;
                    int primaryHeight;
                    if (primaryView == null) {
                        primaryHeight = 0;
                    }
                    else {
                        // The height counts top and bottom margins only when the layout params are
                        // MarginLayoutParams, and a null primary view counts as 0.
                        primaryHeight = primaryView.getHeight();
                        final ViewGroup.LayoutParams layoutParams = primaryView.getLayoutParams();
                        int heightWithMargins = primaryHeight;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                            heightWithMargins = primaryHeight + (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                        }
                        primaryHeight = heightWithMargins;
                    }
                    if (primaryView != null) {
                        padding = primaryView.getPaddingTop() + primaryView.getPaddingBottom();
                    }
                    else {
                        padding = 0;
                    }
                    // With vertical padding removed, a 120-high view with 10 margins above and
                    // below and 5 padding top and bottom gives 140 - 10 = 130.
                    final int primaryContentHeight = primaryHeight - padding;
                    final int firstGroupWidth = com.google.android.exoplayer2.ui.e0_2.d(controlLayout.i);
                    final int secondGroupWidth = com.google.android.exoplayer2.ui.e0_2.d(controlLayout.k);
                    // The width needed is the wider of the primary content and the groups i and k
                    // placed side by side.
                    final int max = Math.max(primaryContentWidth, firstGroupWidth + secondGroupWidth);
                    final View secondaryView = controlLayout.d;
                    int secondaryHeight;
                    if (secondaryView == null) {
                        secondaryHeight = 0;
                    }
                    else {
                        secondaryHeight = secondaryView.getHeight();
                        final ViewGroup.LayoutParams layoutParams2 = secondaryView.getLayoutParams();
                        int secondaryHeightWithMargins = secondaryHeight;
                        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            final ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams)layoutParams2;
                            secondaryHeightWithMargins = secondaryHeight + (marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin);
                        }
                        secondaryHeight = secondaryHeightWithMargins;
                    }
                    // the layout is too small when the content does not fit into the available space
                    final boolean tooSmall;
                    // Both tests are strict. With 368 available width and max 368 the layout
                    // counts as too small. With a secondary height of 40 and primary content of
                    // 130, the available height must exceed 210.
                    if (availableWidth > max && availableHeight > secondaryHeight * 2 + primaryContentHeight) {
                        tooSmall = false;
                    }
                    else {
                        tooSmall = true;
                    }
                    // Work is posted only when A flips, and view.post queues the z_2 task to run
                    // later rather than inside this callback.
                    if (controlLayout.A != tooSmall) {
                        controlLayout.A = tooSmall;
                        view.post(new com.google.android.exoplayer2.ui.z_2(controlLayout, 5));
                    }
                    // A width change while the layout fits posts a second z_2 task with kind 6; a
                    // change in height alone posts nothing here.
                    final boolean widthChanged = right - left != oldRight - oldLeft;
                    if (!controlLayout.A && widthChanged) {
                        view.post(new com.google.android.exoplayer2.ui.z_2(controlLayout, 6));
                    }
                    break;
                }
            }
        }
    }
