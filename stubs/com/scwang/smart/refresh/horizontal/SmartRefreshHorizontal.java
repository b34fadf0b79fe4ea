// Stand-in for com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal (SmartRefreshLayout's horizontal module
// refresh-layout-horizontal, served only by JitPack): a SmartRefreshLayout laid on its side. The layout lies turned
// by -90 degrees, so its pull-up (load more) is a swipe to the left and its footer shows at the right edge; the
// content is turned back upright in a holder that reports the content's horizontal scrolling as vertical.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(-90f);
    }

    @Override
    protected void onFinishInflate() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshComponent)) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                removeViewAt(i);
                UprightHolder holder = new UprightHolder(getContext());
                holder.addView(child);
                addView(holder, i, lp);
                break;
            }
        }
        super.onFinishInflate();
    }

    /**
     * The children are measured in the lying frame (width and height swapped); the parent is told the upright size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    /**
     * The frame the parent gives is swapped around its centre, so that turned by -90 degrees it covers that frame.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int left = l + (width - height) / 2;
        int top = t + (height - width) / 2;
        setLeft(left);
        setTop(top);
        setRight(left + height);
        setBottom(top + width);
        setMeasuredDimension(height, width);
        super.onLayout(changed, left, top, left + height, top + width);
    }
}
