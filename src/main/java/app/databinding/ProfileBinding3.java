/*
 * Collects an AgeSexLayout, a ConstraintLayout, an avatar PictureView, a LoadMoreRecyclerView, a
 * SwipeRefreshLayout, a follow Button, six TextViews and two plain divider Views from a subclass
 * constructor. Two bound values, a selected flag and a click listener, live in protected fields
 * that subclasses set through the abstract setters, and only the listener has a public getter.
 */
package app.databinding;

import android.view.View;

/**
 * 个人信息
 */
public abstract class ProfileBinding3 extends androidx.databinding.ViewDataBinding {

    public final View bottomDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    public final com.evleto.live.component.view.AgeSexLayout ageSexLayout;
    public final android.widget.TextView ageText;
    public final android.widget.TextView cityText;
    public final com.evleto.live.component.view.PictureView avatarPicture;
    public final android.widget.Button followButton;
    public final android.widget.TextView levelText;
    public final com.evleto.live.component.view.LoadMoreRecyclerView postList;
    /**
     * A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called on it,
     * so code that starts a reload through this field must clear that state when loading ends.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView sexText;
    public final android.widget.TextView signText;
    public final View topDivider;

    protected ProfileBinding3(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evleto.live.component.view.AgeSexLayout ageSexLayout
        , androidx.constraintlayout.widget.ConstraintLayout profileLayout
        , com.evleto.live.component.view.PictureView avatarPicture
        , com.evleto.live.component.view.LoadMoreRecyclerView postList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.Button followButton
        , android.widget.TextView nameText
        , android.widget.TextView ageText
        , android.widget.TextView sexText
        , android.widget.TextView levelText
        , android.widget.TextView signText
        , android.widget.TextView cityText
        , View topDivider
        , View bottomDivider
    ) {
        // Six TextViews arrive in a row (name, age, sex, level, sign, city), and swapping any two
        // of them compiles but shows data in the wrong place.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.profileLayout = profileLayout;
        this.avatarPicture = avatarPicture;
        this.postList = postList;
        this.refreshLayout = refreshLayout;
        this.followButton = followButton;
        this.nameText = nameText;
        this.ageText = ageText;
        this.sexText = sexText;
        this.levelText = levelText;
        this.signText = signText;
        this.cityText = cityText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * selected has no getter here, unlike clickListener, so outside subclasses and this package it
     * can only be written, through setSelected.
     */
    public abstract void setSelected(boolean selected);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected boolean selected;
    protected android.view.View.OnClickListener clickListener;

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
