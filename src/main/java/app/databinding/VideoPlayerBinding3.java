/*
 * Concrete binding for a video player layout rooted at a ConstraintLayout. It maps a
 * TXCloudVideoView, a PhotoView, a cover PictureView, two status TextViews and a SeekBar. Six id'd
 * views go to VideoPlayerBinding2 and the root stays private. With no bound variables, the cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.evleto.live.component.view.PhotoView;
import com.evleto.live.component.view.PictureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayerBinding3 extends VideoPlayerBinding2 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 6 by view id. Slot 0 stays reserved for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.photo_view, 2);
        sViewsWithIds.put(R.id.cover_picture, 3);
        sViewsWithIds.put(R.id.position_text, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.status_text, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1;
    public VideoPlayerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: the root at index 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow VideoPlayerBinding2's parameter order, not slot order. The photo view from
        // slot 2 comes first and the video view from slot 1 last, so each index must stay matched
        // with its type.
        super(bindingComponent, root, 0
            , (PhotoView) bindings[2]
            , (PictureView) bindings[3]
            , (SeekBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TXCloudVideoView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the lock so this reset cannot interleave with an invalidateAll from
            // another thread.
            dirtyFlags = 0x0L;
        }
    }
}
