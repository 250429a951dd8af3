/*
 * Abstract binding for a scrolling detail screen with an action button, a ScrollView and title,
 * content and footer texts, plus a click handler slot. Subclasses implement setClickHandler, and
 * no getter is declared here.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView footerText;

    /**
     * Nothing in this class reads or writes it; subclasses reach it as a protected field.
     */
    protected OnClickListener mClickHandler;

    /**
     * The five views are stored as passed, after the ViewDataBinding constructor runs.
     */
    @SuppressWarnings("unchecked")
    protected ScrollDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull Button actionButton,
                                  @NonNull ScrollView scrollView, @NonNull TextView titleText,
                                  @NonNull TextView contentText, @NonNull TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }

    public abstract void setClickHandler(@Nullable OnClickListener value);
}
