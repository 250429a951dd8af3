// Stands in for androidx.databinding.ViewStubProxy of databinding-runtime (not served).
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub of a binding's layout. When the stub is inflated, the proxy keeps the inflated
 * view and, if that layout has a binding, binds it with the containing binding's component.
 */
public class ViewStubProxy {

    /** Null once inflated: the stub has then left the view tree. */
    private ViewStub viewStub;

    private View root;

    private ViewDataBinding binding;

    private ViewDataBinding containingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                root = inflated;
                ViewStubProxy.this.viewStub = null;
                binding = DataBindingUtil.bind(containingBinding.bindingComponent, inflated,
                        stub.getLayoutResource());
            }
        });
    }

    /** The binding whose layout holds the stub; set by that binding's constructor. */
    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public boolean isInflated() {
        return root != null;
    }

    /** The inflated view, or null before inflation. */
    public View getRoot() {
        return root;
    }

    /** The inflated layout's binding; null before inflation or when that layout has no binding. */
    public ViewDataBinding getBinding() {
        return binding;
    }

    /** The stub, or null once it has been inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }
}
