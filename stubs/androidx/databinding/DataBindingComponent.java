/*
 * Stand-in for the interface that the data-binding compiler generates for each app (it is in no
 * published artifact). This app declares no instance binding adapters, so the generated interface
 * has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
