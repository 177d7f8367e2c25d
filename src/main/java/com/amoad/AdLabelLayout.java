/*
 * Positions an icon, a main text and a small sub text inside this layout, scaling every size,
 * padding and text size by the laid-out width divided by baseWidth. The icon goes top left, both
 * texts are measured against the space beside it, the sub text is pinned bottom right and the main
 * text sits beside the icon.
 */
package com.amoad;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdLabelLayout extends RelativeLayout {

    public ImageView opvIconView;
    public TextView opvTextView;
    public TextView opvSubTextView;
    public int[] margins;
    public int[] padding;
    public int baseWidth;

    public AdLabelLayout(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // This is float division, so width 300 with baseWidth 200
        // gives 1.5. A baseWidth of 0 gives a non-finite ratio.
        float ratio = (float) width / this.baseWidth;
        // With ratio 1.5 the icon is 57 pixels square and the padding 9, so the icon spans 9 to 66
        // on both axes.
        int iconSize = (int) (38.0f * ratio);
        int pad = (int) (6.0f * ratio);
        this.opvIconView.layout(pad, pad, pad + iconSize, iconSize + pad);

        View parent = this;
        int parentWidth = parent.getMeasuredWidth();
        int parentHeight = parent.getMeasuredHeight();

        // Text gets the width left after the icon and three paddings, so width 300 at ratio 1.5
        // gives 300 - 57 - 27 = 216.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width - iconSize - pad * 3, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top - 2 * pad, View.MeasureSpec.AT_MOST);
        TextView labelView = this.opvSubTextView;
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8.0F * ratio);
        labelView.measure(widthSpec, heightSpec);
        // Anchored to this layout's measured size rather than the right and bottom arguments,
        // flush with the bottom and one padding in from the right.
        labelView.layout(parentWidth - labelView.getMeasuredWidth() - pad, parentHeight - labelView.getMeasuredHeight(), parentWidth - pad, parentHeight);

        labelView = this.opvTextView;
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.0F * ratio);
        labelView.measure(widthSpec, heightSpec);
        // One padding on each side of the icon: at ratio 1.5 the main text starts at 9 + 57 + 9 =
        // 75.
        int textLeft = 2 * pad + iconSize;
        labelView.layout(textLeft, pad, textLeft + labelView.getMeasuredWidth(), pad + labelView.getMeasuredHeight());
    }
}
