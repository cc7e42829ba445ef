/*
 * Root-only binding: PlainBinding maps one slot, tags the root and invalidates.
 */
package app.binding;

public class RouteStopItemBinding extends PlainBinding {
    public RouteStopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
