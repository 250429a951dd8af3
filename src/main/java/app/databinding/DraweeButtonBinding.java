package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeButtonBinding extends ViewDataBinding {

    public final Button enterGameBtn;

    public final SimpleDraweeView imageViewGameIcon;

    public final TextView textViewPlatformGameName;

    public final Button updateGameBtn;

    public final TextView widAgeSexText;

    public final TextView widDownloadText;

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView firstText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView secondText;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView tvFollow;

    /**
     * Two Buttons and three TextViews share types, so argument order alone decides which button is
     * enter and which is update, and which text goes where.
     */
    protected DraweeButtonBinding(Object bindingComponent, View root, int i, Button enterGameBtn, SimpleDraweeView imageViewGameIcon, TextView textViewPlatformGameName, Button updateGameBtn, TextView widAgeSexText, TextView widDownloadText) {
        super(bindingComponent, root, i);
        this.enterGameBtn = enterGameBtn;
        this.imageViewGameIcon = imageViewGameIcon;
        this.textViewPlatformGameName = textViewPlatformGameName;
        this.updateGameBtn = updateGameBtn;
        this.widAgeSexText = widAgeSexText;
        this.widDownloadText = widDownloadText;
        this.draweeView = root.findViewById(R.id.draweeView);
        this.firstText = root.findViewById(R.id.firstText);
        this.secondText = root.findViewById(R.id.secondText);
        this.tvFollow = root.findViewById(R.id.tvFollow);
    }
}
