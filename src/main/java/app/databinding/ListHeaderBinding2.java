/*
 * Abstract binding for a row with two CircleImageViews, a LinearLayout, a TextViewFixTouchConsume
 * and a TextView passed in by a subclass, plus one more TextView it finds on its own. Only that
 * last view is looked up here; the rest are stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.CircleImageView;
import com.evleto.live.component.view.TextViewFixTouchConsume;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
    public final CircleImageView leftAvatar;
    
    public final CircleImageView rightAvatar;
    
    public final LinearLayout contentLayout;
    
    public final TextViewFixTouchConsume messageText;
    
    public final TextView timeText;
    
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView subtitleText;
    
    protected ListHeaderBinding2(final Object bindingComponent, final View root, final int localFieldId
        , final CircleImageView leftAvatar, final CircleImageView rightAvatar, final LinearLayout contentLayout
        , final TextViewFixTouchConsume messageText, final TextView timeText) {
        super(bindingComponent, root, localFieldId);
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.timeText = timeText;
        // findViewById returns null if the root holds no view with this id, leaving subtitleText
        // null for callers to handle.
        this.subtitleText = root.findViewById(R.id.subtitleText);
    }
}
