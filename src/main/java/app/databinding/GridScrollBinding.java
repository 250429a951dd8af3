/*
 * Abstract binding base for a scrolling layout: a ConstraintLayout root, a frame layout, a custom
 * grid, a PictureView, two ImageViews, a linear layout, an observable scroll view and a TextView.
 * Subclasses pass all views in through the constructor and implement setClickListener, and
 * getClickListener returns the listener field that setter may fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.GridLayout;
import com.evleto.live.component.view.ObservableScrollView;
import com.evleto.live.component.view.PictureView;

public abstract class GridScrollBinding extends ViewDataBinding {

    /**
     * Shared by the abstract setter and getClickListener; it starts null, and nothing in this
     * class writes it.
     */
    protected View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameLayout;
    public final GridLayout gridLayout;
    public final PictureView pictureView;
    public final ImageView imageViewA;
    public final ImageView imageViewB;
    public final LinearLayout linearLayout;
    public final ObservableScrollView scrollView;
    public final TextView titleText;

    /**
     * Arguments are stored as given with no null checks, so a null view only shows up when someone
     * uses its field.
     */
    protected GridScrollBinding(@Nullable Object component, @NonNull View root, int fieldCount, ConstraintLayout rootLayout, FrameLayout frameLayout, GridLayout gridLayout, PictureView pictureView, ImageView imageViewA, ImageView imageViewB, LinearLayout linearLayout, ObservableScrollView scrollView, TextView titleText) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.gridLayout = gridLayout;
        this.pictureView = pictureView;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
