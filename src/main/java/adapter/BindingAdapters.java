package adapter;

import app.device.ViewStateUtils;
import com.evleto.live.component.view.VipImageView;

/** Adapters for custom binding attributes. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows the VIP badge for this level. */
    public static void setVipLevel(VipImageView view, int level) {
        ViewStateUtils.setVipLevel(view, level);
    }
}
