package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a stats row; its six final views are set once.
 */
public abstract class StatsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final View dividerView;

    /** Looked up by id once the layout is bound. */
    public final android.widget.ImageView wheelBtn;
    /** Looked up by id once the layout is bound. */
    public final TextView startTime;
    /** Looked up by id once the layout is bound. */
    public final TextView endTime;
    /** Looked up by id once the layout is bound. */
    public final TextView systemRecommendNum;
    /** Looked up by id once the layout is bound. */
    public final TextView hostRecommendNum;

    /**
     * Four TextViews differ only by name. Reordering them here or in the subclass call swaps them
     * silently.
     */
    @SuppressWarnings("unchecked")
    protected StatsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                           int _localFieldCount, @NonNull ImageView iconImage,
                           @NonNull TextView titleText, @NonNull TextView subtitleText,
                           @NonNull TextView valueText, @NonNull TextView badgeText,
                           @NonNull View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.badgeText = badgeText;
        this.dividerView = dividerView;
        this.wheelBtn = _root.findViewById(R.id.wheelBtn);
        this.startTime = _root.findViewById(R.id.startTime);
        this.endTime = _root.findViewById(R.id.endTime);
        this.systemRecommendNum = _root.findViewById(R.id.systemRecommendNum);
        this.hostRecommendNum = _root.findViewById(R.id.hostRecommendNum);
    }
}
