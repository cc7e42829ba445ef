/*
 * Root-only binding: the constructor hands component and root to PlainBinding.
 */
package app.binding;

public class CarItemBinding extends PlainBinding {
    public CarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
