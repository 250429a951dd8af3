/*
 * Binds a settings page. mapBindings fills eighteen slots: slots 0–6 are tagged views, including
 * the root ScrollView, and slots 7–17 are found by id. All of them are passed to SettingsBinding4.
 * Six views get ClickCallback listeners with ids 1–6, and handleClick passes any of them to the
 * one clickHandler. setVariable with id 2 leads to setClickHandler, which sets dirty bit 1.
 * invalidateAll sets bit 2, and executeBindings attaches the listeners only when bit 2 was set.
 * onFieldChange reports no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import resources.IdValues;

public class SettingsPageBinding extends SettingsBinding4 implements ClickCallback.ClickHandler {

    /**
     * The layout has no included layouts.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Maps view ids to slots 7–17; slots 0–6 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each listener below is a ClickCallback with an id from 1 to 6 matching a case of
     * handleClick; the constructor pairs them.
     */
    private final View.OnClickListener scrollClick;

    private final View.OnClickListener switchClick;

    private final View.OnClickListener headerClick;

    private final View.OnClickListener aboutClick;

    private final View.OnClickListener logoutClick;

    private final View.OnClickListener toggleClick;

    /**
     * Bit 1 marks a new click handler and bit 2 marks that listeners must be attached. It is
     * guarded by this object's lock.
     */
    private long dirtyFlags;

    static {
        // For example, the settings list is slot 7 and the switch is slot 15.
        sViewsWithIds.put(IdValues.rv_settings, 7);
        sViewsWithIds.put(IdValues.iv_settings_first, 8);
        sViewsWithIds.put(IdValues.tv_title, 9);
        sViewsWithIds.put(IdValues.tv_settings_third, 10);
        sViewsWithIds.put(IdValues.iv_settings_second, 11);
        sViewsWithIds.put(IdValues.tv_settings_fourth, 12);
        sViewsWithIds.put(IdValues.tv_settings_first, 13);
        sViewsWithIds.put(IdValues.tv_settings_second, 14);
        sViewsWithIds.put(IdValues.switch_settings, 15);
        sViewsWithIds.put(IdValues.iv_settings_third, 16);
        sViewsWithIds.put(IdValues.tv_settings_fifth, 17);
    }

    public SettingsPageBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots, indices 0–17, read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        boolean z = false;
        switch (i) {
            case 1:
                View.OnClickListener onClickListener = this.clickHandler;
                if (onClickListener != null) {
                    z = true;
                }
                if (z) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 2:
                View.OnClickListener onClickListener2 = this.clickHandler;
                if (onClickListener2 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
            case 3:
                View.OnClickListener onClickListener3 = this.clickHandler;
                if (onClickListener3 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener3.onClick(view);
                    return;
                }
                return;
            case 4:
                View.OnClickListener onClickListener4 = this.clickHandler;
                if (onClickListener4 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener4.onClick(view);
                    return;
                }
                return;
            case 5:
                View.OnClickListener onClickListener5 = this.clickHandler;
                if (onClickListener5 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener5.onClick(view);
                    return;
                }
                return;
            case 6:
                View.OnClickListener onClickListener6 = this.clickHandler;
                if (onClickListener6 != null) {
                    z = true;
                }
                if (z) {
                    onClickListener6.onClick(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll. Six of the seven tagged views get a listener;
        // scrollContainer gets none.
        if ((j & 2) != 0) {
            this.headerLayout.setOnClickListener(this.headerClick);
            this.bodyLayout.setOnClickListener(this.toggleClick);
            this.footerLayout.setOnClickListener(this.switchClick);
            this.leftLayout.setOnClickListener(this.logoutClick);
            this.rightLayout.setOnClickListener(this.scrollClick);
            this.divider.setOnClickListener(this.aboutClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 2, which replaces a pending bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SettingsPageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The arguments follow the superclass parameter order. The root ScrollView from slot 0
        // sits in the ninth argument, and the View from slot 5 comes last.
        super(bindingComponent, view, 0, (ImageView) objArr[8], (ImageView) objArr[11], (ImageView) objArr[16], (RelativeLayout) objArr[2], (RelativeLayout) objArr[1], (RecyclerView) objArr[7], (RelativeLayout) objArr[4], (SwitchCompat) objArr[15], (ScrollView) objArr[0], (RelativeLayout) objArr[3], (RelativeLayout) objArr[6], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[12], (TextView) objArr[17], (View) objArr[5]);
        // Overwritten to 2 by invalidateAll at the end.
        this.dirtyFlags = -1L;
        // The binding tags of the seven tagged views are cleared once they are mapped.
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.divider.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(view);
        // Pairs ids: toggleClick 1, headerClick 2, logoutClick 3, switchClick 4, aboutClick 5,
        // scrollClick 6, matching the cases of handleClick.
        this.scrollClick = new ClickCallback(this, 6);
        this.switchClick = new ClickCallback(this, 4);
        this.headerClick = new ClickCallback(this, 2);
        this.aboutClick = new ClickCallback(this, 5);
        this.logoutClick = new ClickCallback(this, 3);
        this.toggleClick = new ClickCallback(this, 1);
        // Schedules the first pass, which attaches the six listeners.
        invalidateAll();
    }
}
