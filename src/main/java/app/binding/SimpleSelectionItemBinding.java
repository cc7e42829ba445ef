/*
 * Binds the root view only; onFieldChange always returns false, so no field change triggers a
 * rebind.
 */
package app.binding;

public class SimpleSelectionItemBinding extends PlainBinding {
    public SimpleSelectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
