// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator:
// a row of the adapter's title views with the adapter's indicator under them. In adjust mode the
// titles share the width by their weights; otherwise the row scrolls and keeps the selected title
// in view. Pager events move the indicator and tell each title how far its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private int count;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Rebuilds only while attached to a MagicIndicator; the library's observer rebuilds on
            // every change, attached or not.
            if (attached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    private void init() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        positions.clear();
        Context context = getContext();
        count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            selected = 0;
        } else if (selected >= count) {
            selected = count - 1;
        }
        if (scrollPosition >= count) {
            scrollPosition = selected;
            scrollOffset = 0f;
        }

        FrameLayout content = new FrameLayout(context);
        if (adapter != null) {
            IPagerIndicator newIndicator = adapter.getIndicator(context);
            if (newIndicator != null) {
                indicator = newIndicator;
                content.addView((View) newIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        dispatchSelection();
        dispatchScroll();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            data.contentLeft = data.left;
            data.contentTop = data.top;
            data.contentRight = data.right;
            data.contentBottom = data.bottom;
            // This stub measures any TextView title itself and centres its text's width and height
            // in the view; the library instead takes content bounds from titles that implement
            // IMeasurablePagerTitleView and uses the view's bounds for all others.
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                int textWidth = (int) text.getPaint().measureText(String.valueOf(text.getText()));
                int textHeight = (int) (text.getPaint().descent() - text.getPaint().ascent());
                if (textWidth < data.width()) {
                    data.contentLeft = data.left + (data.width() - textWidth) / 2;
                    data.contentRight = data.contentLeft + textWidth;
                }
                if (textHeight < data.bottom - data.top) {
                    data.contentTop = data.top + (data.bottom - data.top - textHeight) / 2;
                    data.contentBottom = data.contentTop + textHeight;
                }
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        scrollToSelected(false);
    }

    private void dispatchSelection() {
        if (titleContainer == null) {
            return;
        }
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    private void dispatchScroll() {
        if (titleContainer == null) {
            return;
        }
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == scrollPosition) {
                title.onLeave(i, count, scrollOffset, true);
            } else if (i == scrollPosition + 1) {
                title.onEnter(i, count, scrollOffset, true);
            } else {
                title.onLeave(i, count, 1f, i > scrollPosition);
            }
        }
    }

    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selected >= positions.size()) {
            return;
        }
        int target = positions.get(selected).horizontalCenter() - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (count == 0) {
            return;
        }
        scrollPosition = Math.min(position, count - 1);
        scrollOffset = positionOffset;
        dispatchScroll();
        if (indicator != null) {
            indicator.onPageScrolled(scrollPosition, scrollOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (count == 0) {
            return;
        }
        selected = Math.min(position, count - 1);
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(selected);
        }
        scrollToSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
