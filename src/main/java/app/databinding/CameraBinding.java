/*
 * Exposes a NISCameraPreview, an image view, two text views and three ViewStubProxy wrappers from
 * one layout. The stubs stand for views that are inflated only on demand. Code must therefore go
 * through each proxy, checking or inflating it, before it can reach that stub's content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.netease.nis.alivedetected.NISCameraPreview;

public abstract class CameraBinding extends ViewDataBinding {
    // views
    @NonNull
    public final NISCameraPreview cameraPreview;
    @NonNull
    public final ViewStubProxy stubOne;
    @NonNull
    public final ViewStubProxy stubTwo;
    @NonNull
    public final ViewStubProxy stubThree;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    
    /**
     * Parameter order differs from field declaration order. For example, the preview comes second,
     * after imageView. A subclass calling this positionally must follow this list, because the
     * three same-typed stubs and two TextViews would compile even if swapped.
     */
    protected CameraBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , NISCameraPreview cameraPreview
        , TextView textView1
        , TextView textView2
        , ViewStubProxy stubOne
        , ViewStubProxy stubTwo
        , ViewStubProxy stubThree
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.cameraPreview = cameraPreview;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.stubOne = stubOne;
        this.stubTwo = stubTwo;
        this.stubThree = stubThree;
    }
}
