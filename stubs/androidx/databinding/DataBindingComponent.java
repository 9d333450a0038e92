/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates per app
 * (it is in no served jar). The app declares no binding adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
