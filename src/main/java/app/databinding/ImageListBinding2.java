/*
 * Holds an icon ImageView, a RecyclerView and a caption TextView handed in by a subclass
 * constructor, plus a protected clickListener field that has no setter or getter here, so only
 * subclasses and this package can reach it.
 */
package app.databinding;

/**
 * 图片列表
 */
public abstract class ImageListBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.TextView captionText;

    protected ImageListBinding2(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.captionText = captionText;
    }

    protected android.view.View.OnClickListener clickListener;
}
