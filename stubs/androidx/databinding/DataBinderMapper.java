// Stands in for androidx.databinding.DataBinderMapper of databinding-runtime (not served).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. A module's mapper knows its own layouts; the
 * mappers it names in {@link #collectDependencies()} are asked too (see DataBinderMapperImpl).
 */
public abstract class DataBinderMapper {

    /** Binding for a layout with one root, or null when the layout id is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a merge layout with several roots, or null when this mapper has none for it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Layout id for a root tag "layout/<name>_0", or 0 when the tag is not this mapper's. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the modules this one uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
