// Stand-in for MagicIndicator's
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView: a title of a
// CommonNavigator (a View), told how far its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (this page fully shown) to 1 (fully scrolled away). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (away) to 1 (this page fully shown). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
