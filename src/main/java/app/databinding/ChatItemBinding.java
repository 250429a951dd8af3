/*
 * Binds a chat message row. mapBindings fills seven slots: slot 0 is the root ConstraintLayout
 * kept here, and slots 1–6 are found by view id and passed to ChatMessageBinding. The layout
 * declares no variables, so dirtyFlags only records whether a binding pass is pending.
 * invalidateAll sets it to 1, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.ChatStatusView;
import com.evleto.live.component.view.CircleImageView;
import com.evleto.live.component.view.VoiceDurationView;
import resources.IdValues;

public class ChatItemBinding extends ChatMessageBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slot 1 is the message text, 2 the avatar, 3 the content container, 4 the voice duration
     * view, 5 the image and 6 the status view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        sViewsWithIds.put(IdValues.tv_chat_message, 1);
        sViewsWithIds.put(IdValues.iv_avatar, 2);
        sViewsWithIds.put(IdValues.ll_chat_content, 3);
        sViewsWithIds.put(IdValues.voice_duration_view, 4);
        sViewsWithIds.put(IdValues.iv_chat_image, 5);
        sViewsWithIds.put(IdValues.chat_status_view, 6);
    }

    public ChatItemBinding(DataBindingComponent bindingComponent, View view) {
        // 7 slots, indices 0–6: the root plus the six id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is only a "pass pending" marker; no other bit is used in this class.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ChatItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass constructor, not slot order: avatar from slot 2
        // comes first and the text from slot 1 comes last.
        super(bindingComponent, view, 0, (CircleImageView) objArr[2], (ChatStatusView) objArr[6], (ImageView) objArr[5], (LinearLayout) objArr[3], (VoiceDurationView) objArr[4], (TextView) objArr[1]);
        // Overwritten to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
