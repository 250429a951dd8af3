/*
 * Adjusts a view's size and margins by editing its layout params and setting them back, which
 * applies the change. setSize and setMarginsDp pass values through MediaInfo.dpToPx. setHeight,
 * addHeight and the Px helpers take raw pixels. The margin helpers treat -1 as "leave unchanged".
 */
package app.device;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void addHeight(View view, int addHeight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Adds to the stored value as it is. On a MATCH_PARENT (-1) or WRAP_CONTENT (-2) height
        // the result is a fixed size: -2 plus 10 gives 8.
        lp.height += addHeight;
        view.setLayoutParams(lp);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setSquareSize(View view, int size) {
        setSize(view, size, size);
    }


    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = MediaInfo.dpToPx(width);
        lp.height = MediaInfo.dpToPx(height);
        view.setLayoutParams(lp);
    }


    public static void setMarginsDp(View view, int... vals) {
        int len = vals.length;
        if (view == null || vals.length == 0) {
            return;
        }
        // The params must be MarginLayoutParams, which depends on the parent layout, or the cast
        // throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Cases fall through, so n values set the first n of left, top, right, bottom. For
        // example, (8, -1, 8) sets right and left to dpToPx(8) and keeps top. More than four
        // values match no case and change nothing.
        switch (len) {
            case 4:
                if (vals[3] != -1) {
                    lp.bottomMargin = MediaInfo.dpToPx(vals[3]);
                }
            case 3:
                if (vals[2] != -1) {
                    lp.rightMargin = MediaInfo.dpToPx(vals[2]);
                }
            case 2:
                if (vals[1] != -1) {
                    lp.topMargin = MediaInfo.dpToPx(vals[1]);
                }
            case 1:
                if (vals[0] != -1) {
                    lp.leftMargin = MediaInfo.dpToPx(vals[0]);
                }
            default:
                break;
        }
        view.setLayoutParams(lp);
    }


    public static void setBottomMarginDp(View view, int value) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.bottomMargin = MediaInfo.dpToPx(value);
        view.setLayoutParams(lp);
    }


    public static void setBottomMargin(View view, int marginBottom) {
        // The three -1 values keep left, top and right, so only the bottom margin changes. It is
        // set in pixels, unlike in setBottomMarginDp.
        setMarginsPx(view, -1, -1, -1, marginBottom);
    }


    public static void setMarginsPx(View view, int... vals) {
        int len = vals.length;
        if (view == null || vals.length == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (len) {
            case 4:
                if (vals[3] != -1) {
                    lp.bottomMargin = vals[3];
                }
            case 3:
                if (vals[2] != -1) {
                    lp.rightMargin = vals[2];
                }
            case 2:
                if (vals[1] != -1) {
                    lp.topMargin = vals[1];
                }
            case 1:
                if (vals[0] != -1) {
                    lp.leftMargin = vals[0];
                }
            default:
                break;
        }
        view.setLayoutParams(lp);
    }


    public static void setVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

}
