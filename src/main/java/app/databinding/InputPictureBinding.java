/*
 * Holds an EditText, a preview PictureView, a close ImageView and a hint TextView, passed by a
 * subclass constructor in that order and stored as final fields with no state of their own.
 */
package app.databinding;

/**
 * 输入图片
 */
public abstract class InputPictureBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.EditText inputEdit;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView hintText;
    public final com.evleto.live.component.view.PictureView previewPicture;

    protected InputPictureBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText inputEdit
        , com.evleto.live.component.view.PictureView previewPicture
        , android.widget.ImageView closeIcon
        , android.widget.TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.previewPicture = previewPicture;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
    }
}
