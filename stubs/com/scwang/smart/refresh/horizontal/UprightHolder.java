// Part of the stand-in for refresh-layout-horizontal (see SmartRefreshHorizontal): holds a view turned by 90
// degrees inside a lying frame, so it shows upright, and answers the frame's vertical scroll questions with the
// view's horizontal ones.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ScrollingView;

class UprightHolder extends FrameLayout implements ScrollingView {

    UprightHolder(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = UprightLayout.measureTurned(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        UprightLayout.layoutTurned(this, right - left, bottom - top);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-direction);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return super.computeHorizontalScrollExtent();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }
}
