/*
 * Tab title whose text colour blends between normalColor and selectedColor as the pager moves.
 * onEnter runs through onPageScrolled, blending from normal to selected, and onLeave runs through
 * onPageSettled, blending back the other way; onSelected and onDeselected set the end colours
 * directly. Both colours are ints that start at 0, so the setters must run before the first
 * callback.
 */
package pager;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title of a CommonNavigator. Its text colour runs between normalColor and selectedColor as
 * its page scrolls in (onPageScrolled, percent 0 to 1) and out (onPageSettled, percent 0 to 1).
 */
public class PageScrollView extends AppCompatTextView implements IPagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int normalColor;
    private int selectedColor;

    public PageScrollView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Turns 10 dp into pixels, e.g. 30 px on each side at density 3.0.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Keeps the title on one line and ends a long one with an ellipsis, so the tab does not
        // wrap.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        onPageSettled(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        onPageScrolled(index, totalCount, enterPercent, leftToRight);
    }

    /**
     * The page comes into view: percent 0 shows normalColor, 1 selectedColor.
     */
    public void onPageScrolled(int index, int totalCount, float percent, boolean leftToRight) {
        // evaluate returns an Object, hence the cast; it blends each ARGB channel, so percent 0.25
        // gives a colour a quarter of the way from normalColor to selectedColor.
        setTextColor((Integer) EVALUATOR.evaluate(percent, normalColor, selectedColor));
    }

    /**
     * The page goes out of view: percent 0 shows selectedColor, 1 normalColor.
     */
    public void onPageSettled(int index, int totalCount, float percent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(percent, selectedColor, normalColor));
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
