/*
 * Abstract binding base for a detail layout: a button, a linear layout, a load-more RecyclerView,
 * a title and twelve lettered TextViews, all received from the subclass constructor in one long
 * parameter list and stored unchanged. Its only binding variable is a click listener, set through
 * the abstract setter and read back by getClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class DetailBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final Button button;
    public final LinearLayout linearLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final TextView titleText;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final TextView textI;
    public final TextView textJ;
    public final TextView textK;
    public final TextView textL;

    /**
     * View arguments follow the field order, so a subclass must pass them in exactly this
     * sequence; swapping two TextView arguments still compiles but fills the wrong fields.
     */
    protected DetailBinding(@Nullable Object component, @NonNull View root, int fieldCount, Button button, LinearLayout linearLayout, LoadMoreRecyclerView recyclerView, TextView titleText, TextView textA, TextView textB, TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK, TextView textL) {
        super(component, root, fieldCount);
        this.button = button;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
        this.textL = textL;
    }

    /**
     * No body here; each concrete subclass decides whether the listener is kept in clickListener
     * and how it reaches the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the stored field, null unless a listener has been written to it.
     */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
