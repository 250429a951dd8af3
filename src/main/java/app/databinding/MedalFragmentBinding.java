package app.databinding;

public abstract class MedalFragmentBinding extends androidx.databinding.ViewDataBinding {

    /** Value of the medalType variable. */
    protected int mMedalTypeValue;
    /** Value of the fragment variable. */
    protected androidx.fragment.app.Fragment mFragmentValue;
    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id once the layout is bound. */
    public final android.widget.TextView countText;

    protected MedalFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = _root.findViewById(R.id.recyclerView);
        this.countText = _root.findViewById(R.id.countText);
    }

    public int getMedalType() {
        return mMedalTypeValue;
    }

    /** Stores the medalType variable and schedules a rebind. */
    public void setMedalType(int value) {
        this.mMedalTypeValue = value;
        requestRebind();
    }

    public androidx.fragment.app.Fragment getFragment() {
        return mFragmentValue;
    }

    /** Stores the fragment variable and schedules a rebind. */
    public void setFragment(androidx.fragment.app.Fragment value) {
        this.mFragmentValue = value;
        requestRebind();
    }
}
