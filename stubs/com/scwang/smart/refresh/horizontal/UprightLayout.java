// Part of the stand-in for refresh-layout-horizontal (see SmartRefreshHorizontal): measures and places the
// children of a lying frame turned by 90 degrees about their centre, so they show upright.
package com.scwang.smart.refresh.horizontal;

import android.view.View;
import android.view.ViewGroup;

final class UprightLayout {
    private UprightLayout() {
    }

    /**
     * Children get the frame's specs swapped (a child's width follows the frame's height). Returns the frame's size: the children's swapped size where the
     * frame's specs allow it.
     */
    static int[] measureTurned(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, lp.width),
                    ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, lp.height));
            maxWidth = Math.max(maxWidth, child.getMeasuredHeight());
            maxHeight = Math.max(maxHeight, child.getMeasuredWidth());
        }
        return new int[]{View.resolveSize(maxWidth, widthMeasureSpec), View.resolveSize(maxHeight, heightMeasureSpec)};
    }

    static void layoutTurned(ViewGroup group, int width, int height) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int left = (width - childWidth) / 2;
            int top = (height - childHeight) / 2;
            child.layout(left, top, left + childWidth, top + childHeight);
            child.setRotation(90f);
        }
    }
}
