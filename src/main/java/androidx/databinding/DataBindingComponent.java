package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler: no binding adapter of this app is an
 * instance method, so the component has no getters.
 */
public interface DataBindingComponent {
}
