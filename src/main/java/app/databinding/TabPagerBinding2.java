/*
 * Abstract binding for a tabbed screen: a root ConstraintLayout, a FlowLayout, icon and close
 * images, a MagicIndicator tab strip, a title text and a ViewPager, plus a click handler slot and
 * an app bar found by id. Subclasses implement setClickHandler, and getClickHandler returns
 * mClickHandler unchanged.
 */
package app.databinding;

import app.R;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evleto.live.component.view.FlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeImage;
    /**
     * Nothing here links the indicator to contentPager; any syncing of tabs and pages has to be
     * set up by callers.
     */
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager contentPager;

    /**
     * Never assigned here, so getClickHandler returns null until a subclass stores a listener.
     */
    protected OnClickListener mClickHandler;

    /** Looked up by id once the layout is bound. */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @SuppressWarnings("unchecked")
    protected TabPagerBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, @NonNull ConstraintLayout rootLayout,
                               @NonNull FlowLayout flowLayout, @NonNull ImageView iconImage,
                               @NonNull ImageView closeImage,
                               @NonNull MagicIndicator tabIndicator, @NonNull TextView titleText,
                               @NonNull ViewPager contentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flowLayout = flowLayout;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
        this.contentPager = contentPager;
        // Null when the root has no appBarLayout id, since findViewById returns null for a missing
        // id.
        this.appBarLayout = _root.findViewById(R.id.appBarLayout);
    }

    public abstract void setClickHandler(@Nullable OnClickListener value);

    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
