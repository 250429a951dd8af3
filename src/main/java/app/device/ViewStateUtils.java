/*
 * One-line wrappers that set the selected state of an ImageView or TextView and pass a level to
 * VipImageView.setLevel.
 */
package app.device;

import android.widget.ImageView;
import android.widget.TextView;

import com.evleto.live.component.view.VipImageView;

public class ViewStateUtils {

    public static void setImageSelected(ImageView imageView, boolean selected) {
        imageView.setSelected(selected);
    }

    public static void setTextSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
    }

    public static void setVipLevel(VipImageView vipImageView, int level) {
        vipImageView.setLevel(level);
    }
}
