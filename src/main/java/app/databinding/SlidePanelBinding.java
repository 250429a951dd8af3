/*
 * Holds the views of a sliding panel for a subclass binding: a counter view, two frames, an image,
 * a linear container, a horizontal slide layout, a text and a stub for a layout inflated later.
 * The constructor also stores some of these objects under further field names, so several names
 * share one reference.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.evleto.live.component.view.CountAnimatorView;
import com.evleto.live.component.view.HorizontalSlideLayout;

public abstract class SlidePanelBinding extends ViewDataBinding {

    public final CountAnimatorView counterView;

    public final FrameLayout frameLeft;

    public final FrameLayout frameRight;

    public final ImageView imageView;

    public final LinearLayout containerLayout;

    /**
     * The horizontal slide layout that the rest of the panel's views sit in.
     */
    public final HorizontalSlideLayout slideLayout;

    public final TextView textView;

    /**
     * Wraps a ViewStub; the stub's layout and its views exist only after it is inflated.
     */
    public final ViewStubProxy extraBinding;

    /** The stub of the optional message layout, under the name the slide binding uses. */
    public final ViewStubProxy messageLayout;
    /** The red packet countdown stub, the top menu and the more-live label, under the names the room uses. */
    public final ViewStubProxy vsRedPacketCountdownLayout;
    public final LinearLayout llMenu;
    public final TextView tvMoreLive;

    protected SlidePanelBinding(Object obj, View view, int i, CountAnimatorView countAnimatorView, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, LinearLayout linearLayout, HorizontalSlideLayout horizontalSlideLayout, TextView textView, ViewStubProxy viewStubProxy) {
        super(obj, view, i);
        this.counterView = countAnimatorView;
        this.frameLeft = frameLayout;
        this.frameRight = frameLayout2;
        this.imageView = imageView;
        this.containerLayout = linearLayout;
        this.slideLayout = horizontalSlideLayout;
        this.textView = textView;
        this.extraBinding = viewStubProxy;
        // messageLayout and vsRedPacketCountdownLayout are the same ViewStubProxy as extraBinding,
        // so inflating through one name inflates them all.
        this.messageLayout = this.extraBinding;
        this.vsRedPacketCountdownLayout = this.extraBinding;
        // llMenu is containerLayout and tvMoreLive is textView under other names.
        this.llMenu = linearLayout;
        this.tvMoreLive = textView;
    }
}
