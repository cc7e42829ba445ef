/*
 * Root-only binding; construction schedules a rebind whose executeBindings just clears the dirty
 * flag.
 */
package app.binding;

public class RowDistanceTimeBinding extends PlainBinding {
    public RowDistanceTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
