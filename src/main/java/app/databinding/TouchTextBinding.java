/*
 * Wraps one TextViewFixTouchConsume of an inflated layout as a public final field that the
 * protected constructor assigns after initializing ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.TextViewFixTouchConsume;

public abstract class TouchTextBinding extends ViewDataBinding {
    public final TextViewFixTouchConsume touchTextView;

    protected TouchTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextViewFixTouchConsume touchTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.touchTextView = touchTextView;
    }
}
