/*
 * Abstract binding base for a layout built around a ConstraintLayout Flow helper, holding seven
 * icons, a PictureView, a RecyclerView and three TextViews passed in by the subclass. One more
 * RecyclerView, rvBelum, is not passed in but looked up under the root by id while the constructor
 * runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.evleto.live.component.view.PictureView;

public abstract class FlowPictureGridBinding extends ViewDataBinding {

    public final Flow flow;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final PictureView pictureView;
    public final RecyclerView recyclerView;
    public final ImageView iconE;
    public final ImageView iconF;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final ImageView iconG;

    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView rvBelum;

    protected FlowPictureGridBinding(@Nullable Object component, @NonNull View root, int fieldCount, Flow flow, ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, PictureView pictureView, RecyclerView recyclerView, ImageView iconE, ImageView iconF, TextView textA, TextView textB, TextView textC, ImageView iconG) {
        super(component, root, fieldCount);
        this.flow = flow;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.pictureView = pictureView;
        this.recyclerView = recyclerView;
        this.iconE = iconE;
        this.iconF = iconF;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.iconG = iconG;
        // findViewById searches root and its descendants and returns null when none has this id,
        // so users of rvBelum must expect null in a layout without it; the lookup runs only once,
        // so views added later are not picked up.
        this.rvBelum = root.findViewById(R.id.rvBelum);
    }

}
