// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData (MagicIndicator,
// served only by JitPack): where one title lies in the strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
