// Stands in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
// for an app (databinding-runtime is not served). No binding adapter here is an instance method, so
// the component declares no getters; bindings only carry it and hand it to nested bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
