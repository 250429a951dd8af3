/*
 * Abstract binding for a media player panel: a Layer grouping controls, play, next and previous
 * buttons, cover and avatar PictureViews, a danmaku RecyclerView, a SeekBar and current, total,
 * title, subtitle, count and time texts, plus a click handler slot. The constructor forwards the
 * component, root and local field count to ViewDataBinding, stores the fourteen passed views, then
 * looks up ivWebpBg on the root by id.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PictureView;

public abstract class PlayerControlBinding extends ViewDataBinding {
    /**
     * A Layer applies rotation, scale, translation and visibility to the views it references as
     * one group.
     */
    @NonNull
    public final Layer controlLayer;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final PictureView coverView;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final PictureView avatarView;
    @NonNull
    public final RecyclerView danmakuList;
    /**
     * SeekBar progress is an int within the bar's own max. Mapping media positions to that range
     * and to currentText and totalText is left to callers.
     */
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextView currentText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;

    protected OnClickListener mClickHandler;

    /** Looked up by id once the layout is bound. */
    public final com.facebook.drawee.view.SimpleDraweeView ivWebpBg;

    @SuppressWarnings("unchecked")
    protected PlayerControlBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount, @NonNull Layer controlLayer,
                                   @NonNull ImageView playButton, @NonNull PictureView coverView,
                                   @NonNull ImageView nextButton, @NonNull ImageView prevButton,
                                   @NonNull PictureView avatarView,
                                   @NonNull RecyclerView danmakuList, @NonNull SeekBar progressBar,
                                   @NonNull TextView currentText, @NonNull TextView totalText,
                                   @NonNull TextView titleText, @NonNull TextView subtitleText,
                                   @NonNull TextView countText, @NonNull TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlLayer = controlLayer;
        this.playButton = playButton;
        this.coverView = coverView;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.avatarView = avatarView;
        this.danmakuList = danmakuList;
        this.progressBar = progressBar;
        this.currentText = currentText;
        this.totalText = totalText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        // findViewById returns null when no view has id ivWebpBg, so this field can be null while
        // the passed views are @NonNull.
        this.ivWebpBg = _root.findViewById(R.id.ivWebpBg);
    }
}
