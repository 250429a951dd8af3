/*
 * Pairs one PictureView with one title text view of an inflated layout. A concrete subclass passes
 * both to the protected constructor, which stores them after initializing ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureTextBinding extends ViewDataBinding {
    public final PictureView picture;

    public final TextView titleText;

    protected PictureTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 PictureView picture, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.titleText = titleText;
    }
}
