// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
// (MagicIndicator, served only by JitPack): a title that tells where its text lies, for the line indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
