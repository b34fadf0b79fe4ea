// Stand-in for com.scwang.smart.refresh.horizontal.HorizontalComponent (refresh-layout-horizontal, served only by
// JitPack): a header or footer for SmartRefreshHorizontal. Its children are turned upright inside the lying
// layout, as the layout's content is.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public abstract class HorizontalComponent extends SimpleComponent {

    protected HorizontalComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = UprightLayout.measureTurned(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        UprightLayout.layoutTurned(this, r - l, b - t);
    }
}
