/*
 * Wraps a single PictureView of an inflated layout as a public final field set by the protected
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class PictureBinding extends ViewDataBinding {
    public final PictureView picture;

    protected PictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             PictureView picture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
    }
}
