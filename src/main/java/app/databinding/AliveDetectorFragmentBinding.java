/*
 * Wraps the liveness check's layout in the CameraBinding base. The static table maps seven view
 * ids to slots 1 to 7, and mapBindings fills the eight slots with slot 0 as the root. The private
 * constructor passes the views to the base in its own order and wraps the three stubs in
 * ViewStubProxy objects linked back to this binding. It then queues a pass that only resets the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.netease.nis.alivedetected.NISCameraPreview;

/**
 * Binding of the alive_detector_fragment layout for CameraBinding: the liveness check's camera preview, the face
 * frame over it, the prompt and step texts and three optional stubs. Views are found by id.
 */
public class AliveDetectorFragmentBinding extends CameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is mapped to its slot in the bindings array, which is how mapBindings places views
     * that carry no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cameraPreview, 1);
        sViewsWithIds.put(R.id.faceFrameImage, 2);
        sViewsWithIds.put(R.id.tipText, 3);
        sViewsWithIds.put(R.id.stepText, 4);
        sViewsWithIds.put(R.id.stubOne, 5);
        sViewsWithIds.put(R.id.stubTwo, 6);
        sViewsWithIds.put(R.id.stubThree, 7);
    }

    // views
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public AliveDetectorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AliveDetectorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the face frame (slot 2) before the camera preview (slot 1), so the
        // argument order does not follow the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (NISCameraPreview) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[7])
        );
        this.mboundView0 = (View) bindings[0];
        // Only the root's tag is cleared; the other views were found by id, not by tag.
        this.mboundView0.setTag(null);
        // Links each stub proxy to this binding so that a layout inflated from the stub later is
        // bound with this binding's component.
        this.stubOne.setContainingBinding(this);
        this.stubTwo.setContainingBinding(this);
        this.stubThree.setContainingBinding(this);
        setRootTag(root);
        // Queues the first pass; with no variables it only clears the -1L start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
