/*
 * Abstract binding for a chat input panel: an edit field, emoji, image, voice, send and close
 * controls, an AudioRecordButton, a message list and hint and send texts, all inside one
 * ConstraintLayout. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then keeps the twelve views in final public fields for subclasses and callers
 * to read.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.AudioRecordButton;
import com.evleto.live.component.view.LoadMoreRecyclerView;

public abstract class ChatInputBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final EditText inputEdit;
    /**
     * A Group draws nothing itself. Changing its visibility changes that of every view it
     * references, so the emoji controls are shown or hidden together through this one field.
     */
    @NonNull
    public final Group emojiGroup;
    @NonNull
    public final ImageView emojiButton;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final ImageView sendImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final AudioRecordButton audioButton;
    @NonNull
    public final LoadMoreRecyclerView messageList;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final TextView hintText;

    /**
     * The super call must come first; the fields are final, so each is assigned exactly once here
     * and cannot be swapped later.
     */
    @SuppressWarnings("unchecked")
    protected ChatInputBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull ConstraintLayout containerLayout,
                                @NonNull EditText inputEdit, @NonNull Group emojiGroup,
                                @NonNull ImageView emojiButton, @NonNull ImageView imageButton,
                                @NonNull ImageView voiceButton, @NonNull ImageView sendImage,
                                @NonNull ImageView closeImage, @NonNull AudioRecordButton audioButton,
                                @NonNull LoadMoreRecyclerView messageList,
                                @NonNull TextView sendText, @NonNull TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.inputEdit = inputEdit;
        this.emojiGroup = emojiGroup;
        this.emojiButton = emojiButton;
        this.imageButton = imageButton;
        this.voiceButton = voiceButton;
        this.sendImage = sendImage;
        this.closeImage = closeImage;
        this.audioButton = audioButton;
        this.messageList = messageList;
        this.sendText = sendText;
        this.hintText = hintText;
    }
}
