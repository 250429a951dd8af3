/*
 * Exposes the SimpleDraweeView and TextView of an image-with-text layout as public final fields. A
 * concrete subclass supplies both views once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView textView;
    
    protected DraweeTextBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageView
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
