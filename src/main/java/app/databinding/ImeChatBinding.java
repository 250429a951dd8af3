/*
 * Gathers the views of a chat input layout: three ConstraintLayouts, an EditText, a Group, an
 * ImeLayout, five icon ImageViews, an AudioRecordButton, a message list and two TextViews arrive
 * from a subclass constructor, and seven more views are found by id under the root after the super
 * call. No bound value or listener is declared here, so the class only exposes final view
 * references to the code that drives the panel.
 */
package app.databinding;

/**
 * 聊天输入框
 */
public abstract class ImeChatBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * emojiGroup shows or hides that whole set together.
     */
    public final androidx.constraintlayout.widget.Group emojiGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    public final android.widget.ImageView closeIcon;
    public final android.widget.EditText inputEdit;
    public final android.widget.ImageView emojiIcon;
    public final android.widget.TextView countText;
    public final android.widget.TextView hintText;
    public final com.evleto.live.ime.ImeLayout imeLayout;
    public final com.evleto.live.component.view.AudioRecordButton recordButton;
    public final com.evleto.live.component.view.LoadMoreRecyclerView messageList;
    public final android.widget.ImageView moreIcon;
    public final android.widget.ImageView sendIcon;
    public final android.widget.ImageView voiceIcon;

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.AudioRecordButton btVoice;
    /** Looked up by id once the layout is bound. */
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText etInput;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivAction;
    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView ivVoice;
    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.LoadMoreRecyclerView recyclerView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvTitle;

    /**
     * Order matters here: the three ConstraintLayouts come input, toolbar, content and the five
     * ImageViews come send, voice, emoji, more, close. Any permutation inside a run of the same
     * type compiles but puts views in the wrong fields.
     */
    protected ImeChatBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout inputLayout
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.EditText inputEdit
        , androidx.constraintlayout.widget.Group emojiGroup
        , com.evleto.live.ime.ImeLayout imeLayout
        , android.widget.ImageView sendIcon
        , android.widget.ImageView voiceIcon
        , android.widget.ImageView emojiIcon
        , android.widget.ImageView moreIcon
        , android.widget.ImageView closeIcon
        , com.evleto.live.component.view.AudioRecordButton recordButton
        , com.evleto.live.component.view.LoadMoreRecyclerView messageList
        , android.widget.TextView hintText
        , android.widget.TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.inputEdit = inputEdit;
        this.emojiGroup = emojiGroup;
        this.imeLayout = imeLayout;
        this.sendIcon = sendIcon;
        this.voiceIcon = voiceIcon;
        this.emojiIcon = emojiIcon;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.recordButton = recordButton;
        this.messageList = messageList;
        this.hintText = hintText;
        this.countText = countText;
        // Each lookup searches the hierarchy under _root once and keeps the result in a final
        // field, so null is stored when an id is absent and a view added later under that id is
        // never picked up; if an id names a view that is also passed in, such as an EditText or
        // the record button, the two fields hold the same object.
        this.btVoice = _root.findViewById(R.id.btVoice);
        this.clContent = _root.findViewById(R.id.clContent);
        this.etInput = _root.findViewById(R.id.etInput);
        this.ivAction = _root.findViewById(R.id.ivAction);
        this.ivVoice = _root.findViewById(R.id.ivVoice);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
        this.tvTitle = _root.findViewById(R.id.tvTitle);
    }
}
