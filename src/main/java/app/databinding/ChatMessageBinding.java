/*
 * Abstract binding for a chat message layout. It holds the avatar, status view, attachment image,
 * content layout, voice duration view and time text, plus one image view found by id after the
 * others are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.ChatStatusView;
import com.evleto.live.component.view.VoiceDurationView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final com.evleto.live.component.view.CircleImageView avatarImage;
    public final android.widget.ImageView attachmentImage;
    public final android.widget.LinearLayout contentLayout;
    public final com.evleto.live.component.view.VoiceDurationView durationView;
    public final TextView timeText;
    public final ChatStatusView statusView;

    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView imageView;

    /**
     * Views follow limit in this order: avatar, status view, attachment image, content layout,
     * duration view, time text.
     */
    protected ChatMessageBinding(Object component, View view, int limit,
                                 com.evleto.live.component.view.CircleImageView avatarImage, ChatStatusView statusView, android.widget.ImageView attachmentImage, android.widget.LinearLayout contentLayout, VoiceDurationView durationView, TextView timeText
    ) {
        super(component, view, limit);
        this.avatarImage = avatarImage;
        this.statusView = statusView;
        this.attachmentImage = attachmentImage;
        this.contentLayout = contentLayout;
        this.durationView = durationView;
        this.timeText = timeText;
        // This is null if no view with this id is under the root.
        this.imageView = view.findViewById(R.id.imageView);
    }
}
