package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for an app. No binding
 * adapter of this app is an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
