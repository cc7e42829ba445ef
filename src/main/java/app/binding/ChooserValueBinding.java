/*
 * Binds the root alone, passing both arguments through to PlainBinding.
 */
package app.binding;

public class ChooserValueBinding extends PlainBinding {
    public ChooserValueBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
